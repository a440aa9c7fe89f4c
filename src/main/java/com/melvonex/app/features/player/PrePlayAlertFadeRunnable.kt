/*
 * Fades the pre-play alert to fully transparent, then runs PrePlayAlertHideRunnable once the
 * animation ends.
 */
package com.melvonex.app.features.player

class PrePlayAlertFadeRunnable(private val activity: PlayerActivity) : Runnable {
    override fun run() {
        activity.viewBinding.playerAlertView.playerAlertViewRoot.animate().alpha(0f)
            .withEndAction(PrePlayAlertHideRunnable(activity))
    }
}
