/*
 * Replaces only the top padding and passes the other three sides back unchanged.
 */
package viewutils

import android.view.View

/** Sets the space above a page's content (its top padding), e.g. room for a toolbar over it. */
fun updateTopSpacing(view: View, topSpacing: Int) {
    view.setPadding(view.paddingLeft, topSpacing, view.paddingRight, view.paddingBottom)
}
