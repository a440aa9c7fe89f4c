/*
 * Forwards a selected continue-watching position, given as a Long, from the player activity to its
 * view model.
 */
package com.melvonex.app.features.player

internal class ContinueWatchingPointListener(private val activity: PlayerActivity) :
    (Long) -> Unit {
    override fun invoke(point: Long) {
        activity.playerViewModel.onContinueWatchingPointSelected(point)
    }
}
