/*
 * Renders the header actions enabled and error-free, with the reaction set to LIKED and reaction
 * haptic feedback on. onPrimaryClick is not passed, so the parameter's default value is used, and
 * the subtitle is an empty string rather than null.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import reaction.UserReaction
import app.ui.model.UiLikeState
import app.ui.model.UiWatchAction

/** Header actions with the content liked. */
internal object MovieDetailHeaderActionsLambda10 {
    @Composable
    operator fun invoke() {
        MovieDetailHeaderActions(
            primaryAction =
                UiWatchAction(
                    title = "پخش",
                    subtitle = "",
                ),
            likeState =
                UiLikeState(
                    userReaction = UserReaction.LIKED,
                ),
            watchButtonEnabled = true,
            isError = false,
            showReactionHapticFeedback = true,
        )
    }
}
