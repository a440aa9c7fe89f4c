/*
 * Extension helpers for Android views: resizing, snackbar actions, page-change callbacks, looking
 * up a RecyclerView child's adapter position and item, showing and hiding the keyboard, tinting,
 * visibility and dp-to-pixel conversion. The item lookups chain: getItemForView asks
 * findChildPosition for the adapter position, then getItemAt reads that index from an
 * ItemsAdapter's mItems list. The result is null when the view is null, has no adapter position,
 * or the adapter is not an ItemsAdapter.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import app.adapter.ItemsAdapter
import timber.log.Timber

/**
 * Writes the width into the view's existing params, then assigns them back so the view requests a
 * new layout; layoutParams must already be set.
 */
internal inline fun View.setLayoutWidth(width: Int) {
    with(layoutParams) {
        this.width = width
        layoutParams = this
    }
}

/**
 * Sets the action from a string resource and applies the colour only when one is given. It returns
 * the same Snackbar, so calls can chain before show().
 */
fun Snackbar.setSnackbarAction(@StringRes actionTextRes: Int,
                               @ColorInt textColor: Int? = null,
                               onActionClickListener: (View) -> Unit):
        Snackbar {
    setAction(actionTextRes) { invokeActionClick(onActionClickListener, it) }
    textColor?.also { setActionTextColor(it) }
    return this
}

private fun invokeActionClick(listener: (View) -> Unit, view: View) {
    listener(view)
}

/**
 * Each callback defaults to a no-op, so callers pass only the events they need, usually as named
 * arguments.
 */
fun ViewPager.addPageChangeListener(onPageScrolled: (Int, Float, Int) -> Unit = { _, _, _ -> },
                                    onPageScrollStateChanged: (Int) -> Unit = {},
                                    onPageSelected: (Int) -> Unit = {}) {

    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = onPageScrollStateChanged.invoke(state)

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = onPageSelected.invoke(position)
    })

}

/**
 * Returns null for a null view, or for a negative adapter position such as a view not bound to an
 * item; position 0 stays valid.
 */
fun RecyclerView.findChildPosition(view: View?): Int? {
    return view?.let {
        val position = getChildAdapterPosition(it)
        if (position >= 0) position else null
    }
}

/**
 * Only an ItemsAdapter is read; any other adapter, or a null mItems list, gives null.
 */
fun RecyclerView.getItemAt(position: Int): Any? {
    val adapter = adapter
    return if (adapter is ItemsAdapter)
        adapter.mItems?.get(position)
    else
        null
}

fun RecyclerView.getItemForView(view: View?): Any? {
    val position = findChildPosition(view)
    // Logs the position found, which is null when the view has none.
    Timber.i("getItem(), pos:[%s]", position)
    return position?.let { getItemAt(it) }
}


/**
 * Gives the same result as findChildPosition.
 */
fun RecyclerView.findChildPositionOrNull(view: View?): Int? =
    view?.let {
        val position = getChildAdapterPosition(it)
        if (position >= 0) position else null
    }

/**
 * The setter sets one colour, which replaces any colour state list set before.
 */
var TextView.textColor
    get() = this.currentTextColor
    set(@ColorInt value) {
        setTextColor(value)
    }


fun EditText.hideKeyboard() {
    // The safe cast means nothing happens if the service is not an InputMethodManager.
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.hideKeyboardIfFocused(activity: Activity) {
    // Uses the window token of the activity's focused view rather than this field's, and does
    // nothing when no view has focus.
    activity.currentFocus?.also {
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun EditText.showKeyboard() {
    // Focuses the field first so that the forced keyboard has this field as its target.
    requestFocus()
    context.getSystemService(Activity.INPUT_METHOD_SERVICE)
        .let { it as InputMethodManager }
        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun ImageView.setTint(@ColorInt color: Int) {
    // SRC_IN paints the given colour only where the image has pixels, keeping their alpha, so an
    // icon keeps its shape.
    setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
}

fun TextView.setTint(@ColorInt color: Int) {
    setTextColor(color)
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun dpToPx(dp: Float, context: Context): Float {
    // Adds 0.5 so that a later cast to int rounds; at density 2, 10 dp gives 20.5.
    return dp * context.resources.displayMetrics.density + 0.5f
}

/**
 * Truncates instead of rounding: at density 1.5, 3 dp is 4.5 pixels and returns 4.
 */
fun dpToPxInt(dp: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources.displayMetrics ).toInt()
