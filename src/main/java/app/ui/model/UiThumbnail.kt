/*
 * Holds three thumbnail sizes and exposes them through Ratings, mapping first to large, second to
 * small and third to medium.
 */
package app.ui.model

data class UiThumbnail(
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
