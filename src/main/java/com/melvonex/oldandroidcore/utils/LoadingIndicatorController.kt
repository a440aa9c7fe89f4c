/*
 * Shows and hides a loading indicator through the supplied toggle and keeps it visible for at
 * least minShowDuration once shown. setRefreshing is the only entry point. show stamps the uptime,
 * and a hide request either hides at once or posts a delayed hide on the main-thread handler.
 */
package com.melvonex.oldandroidcore.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class LoadingIndicatorController constructor(
    private val initialDelay: Long = 250L,
    private val minShowDuration: Long = 500L,
    private val viewRefreshingToggle: (Boolean) -> Unit
) {

    private var refreshing = false
    private var lastToggleTime = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val hideTask = Runnable {
        hide()
    }


    private fun hide() {
        viewRefreshingToggle(false)
        lastToggleTime = 0L
    }

    private fun show() {
        viewRefreshingToggle(true)
        lastToggleTime = SystemClock.uptimeMillis()
    }

    fun setRefreshing(isRefreshing: Boolean) {
        if (refreshing != isRefreshing) {
            refreshing = isRefreshing
            // Cancels any pending delayed hide, so a quick re-show is not hidden by an earlier
            // request.
            handler.removeCallbacks(hideTask)
            if (isRefreshing) {
                show()
            } else {
                if (lastToggleTime >= 0L) {
                    // Now holds the elapsed time: shown at 1000 and hidden at 1200 gives 200, so
                    // the hide is posted 300 ms later.
                    lastToggleTime = SystemClock.uptimeMillis() - lastToggleTime
                    if (lastToggleTime < minShowDuration) {
                        handler.postDelayed(hideTask, minShowDuration - lastToggleTime)
                    } else {
                        hide()
                    }
                } else {
                    hide()
                }
            }
        }
    }

}
