/*
 * Hides the soft keyboard through InputMethodManager using the focused view's window token, then
 * clears focus. It returns at once when the fragment has no activity or no view has focus.
 */
package v4

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Runs before the home pager moves to another tab: the soft keyboard of the focused view is
 * closed, so it does not stay open over the next page.
 */
fun beforeTabChange(fragment: Fragment) {
    val focused = fragment.activity?.currentFocus ?: return
    val imm = focused.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    focused.clearFocus()
}
