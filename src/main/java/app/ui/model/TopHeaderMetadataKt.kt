/*
 * Decides whether a header's duration, IMDb rate and rate are worth showing.
 */
package app.ui.model

val TopHeaderMetadata.hasDuration: Boolean
    get() = (duration ?: 0) > 0

/**
 * Null, empty, "0" and "0.0" count as absent.
 */
val TopHeaderMetadata.hasImdbRate: Boolean
    get() = !imdbRate.isNullOrEmpty() && imdbRate != "0" && imdbRate != "0.0"

val TopHeaderMetadata.hasRate: Boolean
    get() = (rate ?: 0) > 0
