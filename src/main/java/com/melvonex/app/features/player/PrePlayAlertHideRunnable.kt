/*
 * Runs after the fade: it hides the alert view, then tells the view model that the pre-play alert
 * was dismissed.
 */
package com.melvonex.app.features.player

import app.ui.base.hide

internal class PrePlayAlertHideRunnable(private val activity: PlayerActivity) : Runnable {
    override fun run() {
        activity.viewBinding.playerAlertView.playerAlertViewRoot.hide()
        activity.playerViewModel.onPrePlayAlertDismissed()
    }
}
