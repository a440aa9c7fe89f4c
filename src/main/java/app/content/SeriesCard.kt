/*
 * Models a tile item that is also an Item and Playable. It requires a description and adds a
 * duration, but has no director or tags. Equality and hashing use only the AbstractTileItem fields
 * and the serial.
 */
package app.content

import model.Item
import model.Playable

class SeriesCard(
    id: SeriesState,
    title: Title,
    coverArt: CoverArt,
    clickAction: ClickAction,
    badge: Badge2,
    movieProgress: MovieProgress,
    private val serial: Serial,
    description: String,
    val ratingLabel: String = "",
    val imdbRate: String = "",
    val ageRange: String = "",
    val languageInfo: String = "",
    val productionYear: String = "",
    val movieLogo: String = "",
    val duration: String = "",
    val country: Country = Country.EMPTY,
) : AbstractTileItem(id, title, coverArt, clickAction, badge, movieProgress), Item, Playable {


    private val description = Description(description)

    override fun getSerial(): Serial = serial.asSerial()

    override fun equals(other: Any?): Boolean {
        // Ratings, duration, country and description do not affect equality.
        return other is SeriesCard &&
                other.id == id && other.title == title && other.result == result &&
                other.clickAction == clickAction && other.badge == badge
                && other.movieProgress == movieProgress && other.serial == serial
    }

    /**
     * Each step multiplies the running value by 31 before adding the next hash. With an id hash of
     * 1 and a title hash of 2, the first two steps give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + this.result.hashCode()
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + badge.hashCode()
        result = 31 * result + movieProgress.hashCode()
        result = 31 * result + serial.hashCode()
        return result
    }

    companion object
}
