/*
 * Models a poster item that is also an Item and Playable. It holds a Serial and string metadata
 * such as director, tags, ratings and logo, beside the fields given to AbstractPosterItem. Its
 * equality ignores that metadata.
 */
package app.content

import model.Item
import model.Playable

class MovieCard2(
    id: SeriesState,
    title: Title,
    coverArt: CoverArt,
    clickAction: ClickAction,
    badge: Badge2,
    movieProgress: MovieProgress,
    private val serial: Serial,
    val director: String = "",
    val tags: List<String> = emptyList(),
    val country: Country = Country.EMPTY,
    desc: String = "",
    val ratingLabel: String = "",
    val imdbRate: String = "",
    val ageRange: String = "",
    val languageInfo: String = "",
    val productionYear: String = "",
    val movieLogo: String = "",
) : AbstractPosterItem(id, title, coverArt, clickAction, badge, movieProgress), Item, Playable {

    private val description = Description(desc)

    override fun getSerial(): Serial = serial.asSerial()

    override fun equals(other: Any?): Boolean {
        // Two cards with the same inherited fields and serial compare equal even when their
        // director, tags or description differ.
        return other is MovieCard2 &&
                other.id == id && other.title == title && other.result == result &&
                other.clickAction == clickAction && other.badge == badge
                && other.movieProgress == movieProgress && other.serial == serial
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // Without the this qualifier, this line would read the local accumulator instead of the
        // inherited result.
        result = 31 * result + this.result.hashCode()
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + badge.hashCode()
        result = 31 * result + movieProgress.hashCode()
        result = 31 * result + serial.hashCode()
        return result
    }


    companion object
}
