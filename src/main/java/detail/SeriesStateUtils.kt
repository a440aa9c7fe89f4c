package detail

/**
 * Whether the state holds more than one season.
 */
fun SeriesUiState.hasMultipleSeasons(): Boolean {
    // A null list counts as not having multiple seasons.
    return seasons != null && seasons.size > 1
}
