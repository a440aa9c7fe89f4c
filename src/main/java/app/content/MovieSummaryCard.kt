/*
 * Tile-style catalog card for a movie; unlike the poster and banner cards, it requires a
 * description and has no director or tags.
 */
package app.content

/**
 * desc is the only detail without a default, so it must be given on every construction.
 */
internal class MovieSummaryCard(
    id: ContentId,
    title: Title,
    coverArt: CoverArt,
    clickAction: ClickAction,
    badge: Badge2,
    movieProgress: MovieProgress,
    private val desc: String,
    private val ratingLabel: String = "",
    private val imdbRate: String = "",
    private val ageRange: String = "",
    private val languageInfo: String = "",
    private val productionYear: String = "",
    private val movieLogo: String = "",
    private val duration: String = "",
    private val country: Country = Country.empty,
) : CatalogItem.AbstractTileItem(
    id,
    title,
    coverArt,
    clickAction,
    badge,
    movieProgress
) {
    /**
     * Only id, title, result, badge, clickAction and movieProgress decide equality; desc and the
     * other details are ignored.
     */
    override fun equals(other: Any?): Boolean = other is MovieSummaryCard &&
        other.id == id && other.title == title && other.result == result && other.badge == badge &&
        other.clickAction == clickAction && other.movieProgress == movieProgress

    override fun hashCode(): Int =
        ((((id.hashCode() * 31 + title.hashCode()) * 31 + result.hashCode()) * 31 + badge.hashCode()) * 31 +
            clickAction.hashCode()) * 31 + movieProgress.hashCode()
}
