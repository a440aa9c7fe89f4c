/*
 * Wraps a single user reaction as the like state.
 */
package app.ui.model

import reaction.UserReaction

data class UiLikeState(
    val status: UserReaction
)
