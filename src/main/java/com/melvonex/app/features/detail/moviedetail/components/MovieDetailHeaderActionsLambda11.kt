/*
 * Passes the same arguments as the liked variant except the reaction, which is DISLIKED. The watch
 * button is enabled, there is no error, and reaction haptic feedback is on.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import reaction.UserReaction
import app.ui.model.UiLikeState
import app.ui.model.UiWatchAction

/** Header actions with the content disliked. */
internal object MovieDetailHeaderActionsLambda11 {
    @Composable
    operator fun invoke() {
        // onPrimaryClick is left out, so the parameter's default is used instead of an explicit
        // no-op.
        MovieDetailHeaderActions(
            primaryAction =
                UiWatchAction(
                    title = "پخش",
                    subtitle = "",
                ),
            likeState =
                UiLikeState(
                    userReaction = UserReaction.DISLIKED,
                ),
            watchButtonEnabled = true,
            isError = false,
            showReactionHapticFeedback = true,
        )
    }
}
