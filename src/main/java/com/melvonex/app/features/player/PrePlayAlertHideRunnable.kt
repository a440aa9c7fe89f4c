package com.melvonex.app.features.player

import ui.hide

internal class PrePlayAlertHideRunnable(private val activity: PlayerActivity) : Runnable {
    override fun run() {
        // Hides the alert view before telling the view model it was dismissed.
        hide(activity.viewBinding.playerAlertView.playerAlertViewRoot)
        activity.playerViewModel.onPrePlayAlertDismissed()
    }
}
