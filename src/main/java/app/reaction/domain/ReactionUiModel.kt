package app.reaction.domain

import app.reaction2.UserReaction

/** A title's stored reaction as the screens show it. */
data class ReactionUiModel(val reaction: UserReaction)
