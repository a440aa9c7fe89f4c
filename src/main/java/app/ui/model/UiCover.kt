/*
 * Three cover sizes exposed through Ratings, where first maps to large, second to small and third
 * to medium.
 */
package app.ui.model

data class UiCover(
    val small: Image,
    val medium: Image,
    val large: Image
) : Ratings {
    override val firstRating: Image
        get() = large

    override val secondRating: Image
        get() = small

    override val thirdRating: Image
        get() = medium
}
