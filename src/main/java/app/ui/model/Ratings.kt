/*
 * Exposes three rating images, and the helper collects them in the order second, third, first,
 * passing each through item().
 */
package app.ui.model

interface Ratings {
    val firstRating: Image
    val secondRating: Image
    val thirdRating: Image

    abstract class RatingsHelper {
        companion object {
            fun collectRatings(ratings: Ratings): List<Image> = buildList {
                add(ratings.secondRating.item())
                add(ratings.thirdRating.item())
                add(ratings.firstRating.item())
            }
        }
    }
}
