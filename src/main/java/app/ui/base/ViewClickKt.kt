/*
 * Wraps a lambda in a DebouncedClickListener and sets it as the view's click listener, replacing
 * any earlier one.
 */
package app.ui.base

import android.view.View

fun View.setDebouncedClick(delayMillis: Long = 1_000, click: (View) -> Unit) =
    setOnClickListener(object : DebouncedClickListener(delayMillis) {
        override fun onDebouncedClick(v: View) {
            click.invoke(v)
        }
    })
