/*
 * A view whose layout params carry no margins is left unchanged. Reassigning the params makes the
 * view request a new layout.
 */
package app.layout

import android.view.View
import android.view.ViewGroup

/** Sets [view]'s top margin to [topMargin] px, e.g. to push content below an overlaid toolbar. */
fun setMargin(view: View, topMargin: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = topMargin
    view.layoutParams = params
}
