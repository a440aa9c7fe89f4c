/*
 * Turns a nullable stored ReactionValue into a ReactionUiModel, so a missing row reads as NEUTRAL.
 * The when is exhaustive and must grow with ReactionValue.
 */
package app.reaction

import app.rating.di.ReactionValue
import app.reaction.domain.ReactionUiModel
import app.reaction2.UserReaction

/** A stored status as a reaction; no row means neutral. */
object ReactionMapper {
    fun map(value: ReactionValue?): ReactionUiModel = ReactionUiModel(
        when (value) {
            ReactionValue.LIKED -> UserReaction.LIKED
            ReactionValue.DISLIKED -> UserReaction.DISLIKED
            null -> UserReaction.NEUTRAL
        }
    )
}
