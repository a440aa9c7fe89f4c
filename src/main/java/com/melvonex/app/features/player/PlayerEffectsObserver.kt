/*
 * Reacts to one-off player effects from the view model, and ResumePlayback resumes playback
 * through exoUtil.
 */
package com.melvonex.app.features.player

import com.melvonex.app.features.player.compose.PlayerContract
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PlayerActivity.observePlayerEffects() {
    // Suspends for as long as the flow is collected, and collectLatest cancels any unfinished
    // handling when a newer effect arrives.
    playerViewModel.effect.collectLatest { effect ->
        when (effect) {
            PlayerContract.Effect.ResumePlayback -> exoUtil.resume()
        }
    }
}
