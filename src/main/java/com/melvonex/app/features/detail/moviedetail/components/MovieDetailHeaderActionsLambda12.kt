/*
 * Renders the header actions with isError true while watchButtonEnabled also stays true. The two
 * flags are passed independently, so both can be set at once. Reaction haptic feedback is on, and
 * the subtitle is an empty string.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import reaction.UserReaction
import app.ui.model.UiLikeState
import app.ui.model.UiWatchAction

/** Header actions with a neutral reaction in the error state. */
internal object MovieDetailHeaderActionsLambda12 {
    @Composable
    operator fun invoke() {
        // onPrimaryClick is omitted here, so the composable's default value for it applies.
        MovieDetailHeaderActions(
            primaryAction =
                UiWatchAction(
                    title = "پخش",
                    subtitle = "",
                ),
            likeState =
                UiLikeState(
                    userReaction = UserReaction.NEUTRAL,
                ),
            watchButtonEnabled = true,
            isError = true,
            showReactionHapticFeedback = true,
        )
    }
}
