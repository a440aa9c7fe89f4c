package app.rating.di

/** The status stored for a title the user liked or disliked. */
enum class ReactionValue { LIKED, DISLIKED }
