/*
 * Banner-style catalog card for a movie, with the same optional details as the poster card and the
 * same six-value equality.
 */
package app.content

/**
 * All details after movieProgress have defaults, so a card can be built from the six base values
 * alone.
 */
internal class MovieDetailCard(
    id: ContentId,
    title: Title,
    coverArt: CoverArt,
    clickAction: ClickAction,
    badge: Badge2,
    movieProgress: MovieProgress,
    private val director: String = "",
    private val tags: List<String> = emptyList(),
    private val country: Country = Country.empty,
    private val desc: String = "",
    private val ratingLabel: String = "",
    private val imdbRate: String = "",
    private val ageRange: String = "",
    private val languageInfo: String = "",
    private val productionYear: String = "",
    private val movieLogo: String = "",
    private val duration: String = ""
) : CatalogItem.AbstractBannerItem(id, title, coverArt, clickAction, badge, movieProgress) {
    override fun equals(other: Any?): Boolean = other is MovieDetailCard &&
        other.id == id && other.title == title && other.result == result && other.badge == badge &&
        other.clickAction == clickAction && other.movieProgress == movieProgress

    /**
     * Folds six hashes as h = h*31 + next; part hashes 1 to 6 give
     * ((((1*31+2)*31+3)*31+4)*31+5)*31+6 = 30569571, with Int overflow wrapping.
     */
    override fun hashCode(): Int =
        ((((id.hashCode() * 31 + title.hashCode()) * 31 + result.hashCode()) * 31 + badge.hashCode()) * 31 +
            clickAction.hashCode()) * 31 + movieProgress.hashCode()
}
