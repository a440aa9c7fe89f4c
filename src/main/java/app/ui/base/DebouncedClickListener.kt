/*
 * Passes a click on to onDebouncedClick only when delayMillis has passed since the previous click.
 */
package app.ui.base

import android.view.View

abstract class DebouncedClickListener(private val delayMillis: Long = 1_000) : View.OnClickListener {
    private var lastClickTime: Long = -1

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Every click, even a dropped one, moves lastClickTime forward, so with 1000 ms, taps at
        // 0, 600 and 1200 ms fire only at 0.
        if (lastClickTime == -1L || now >= (lastClickTime + delayMillis)) onDebouncedClick(v)
        lastClickTime = now
    }

    abstract fun onDebouncedClick(v: View)
}
