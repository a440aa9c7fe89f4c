/*
 * Models a banner item that is also an Item and Playable. It carries a Serial and free-text
 * display metadata alongside the fields passed to AbstractBannerItem. Equality and hashing cover
 * only those inherited fields and the serial.
 */
package app.content

import model.Item
import model.Playable

class FeatureCard(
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
    description: String = "",
    val ratingLabel: String = "",
    val imdbRate: String = "",
    val ageRange: String = "",
    val languageInfo: String = "",
    val productionYear: String = "",
    val movieLogo: String = "",
) : AbstractBannerItem(id, title, coverArt, clickAction, badge, movieProgress), Item, Playable {

    private val description = Description(description)

    /**
     * Serial.asSerial returns this, so callers get the stored serial itself.
     */
    override fun getSerial(): Serial = serial.asSerial()

    override fun equals(other: Any?): Boolean {
        // The fields compared here must match those hashed below, so that equal cards share a hash
        // code.
        return other is FeatureCard &&
                other.id == id && other.title == title && other.result == result &&
                other.clickAction == clickAction && other.badge == badge
                && other.movieProgress == movieProgress && other.serial == serial
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // The this qualifier is needed to reach the inherited property, because the local result
        // above shadows it.
        result = 31 * result + this.result.hashCode()
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + badge.hashCode()
        result = 31 * result + movieProgress.hashCode()
        result = 31 * result + serial.hashCode()
        return result
    }

    companion object
}
