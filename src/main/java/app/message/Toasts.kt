/*
 * Adds a fragment helper that shows a short toast from a string resource.
 */
package app.message

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Shows a short toast with the given string, if the fragment still has a context. */
fun Fragment.toast(@StringRes messageRes: Int) {
    // A detached fragment has a null context, so the call then does nothing.
    val context = context ?: return
    Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
}
