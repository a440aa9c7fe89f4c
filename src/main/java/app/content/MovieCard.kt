/*
 * Poster-style catalog card for a movie. It also carries director, tags, country and other text
 * details that take no part in equality.
 */
package app.content

/**
 * Every detail after movieProgress defaults to blank text, an empty list or Country.empty, so
 * callers pass only what they have.
 */
internal class MovieCard(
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
) : CatalogItem.AbstractPosterItem(id, title, coverArt, clickAction, badge, movieProgress) {
    /**
     * Equality checks only the six base values, so two cards differing only in director or
     * duration are equal, and hashCode agrees.
     */
    override fun equals(other: Any?): Boolean = other is MovieCard &&
        other.id == id && other.title == title && other.result == result && other.badge == badge &&
        other.clickAction == clickAction && other.movieProgress == movieProgress

    override fun hashCode(): Int =
        ((((id.hashCode() * 31 + title.hashCode()) * 31 + result.hashCode()) * 31 + badge.hashCode()) * 31 +
            clickAction.hashCode()) * 31 + movieProgress.hashCode()
}
