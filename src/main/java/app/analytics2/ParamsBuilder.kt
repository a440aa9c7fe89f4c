/*
 * Builds an insertion-ordered analytics parameter map. The map is seeded from an optional
 * AnalyticsEvent, which adds its params plus a KEY_TYPE entry, and then always gets a platform
 * entry. withNewMovie and withSearchItem add only the fields that are non-null and return the same
 * builder, so calls can be chained. A later write to a key replaces the earlier value, and
 * getParams returns a snapshot.
 */
package app.analytics2

import com.melvonex.app.features.search.SearchItem
import com.melvonex.app.models.entities.NewMovie

class ParamsBuilder(private val event: AnalyticsEvent? = null) {
    /**
     * LinkedHashMap keeps keys in insertion order. Overwriting a key keeps its first position.
     */
    private val params: MutableMap<String?, Any?>

    init {
        this.params = LinkedHashMap()
        if (this.event != null) {
            this.params.putAll(this.event.params)
            // The enum constant name is lowercased, so SEARCH_SELECT is stored as "search_select".
            params["KEY_TYPE"] = this.event.eventType.name.lowercase()
        }
        // platform is written after the event's params, so it replaces any platform value the
        // event supplied.
        this.params["platform"] = "android"
    }

    /**
     * The primary constructor runs first with no event, setting platform. The given map is copied
     * afterwards, so it can override platform.
     */
    constructor(params: Map<String?, Any?>) : this() {
        this.params.putAll(params)
    }

    fun getParams(): Map<String?, Any?> {
        // toMap returns a copy, so chaining more with-calls afterwards does not change a map
        // already handed out.
        return params.toMap()
    }

    fun withNewMovie(movie: NewMovie?): ParamsBuilder {
        if (movie != null) {
            if (movie.uid != null) {
                params["movie_uid"] = movie.uid
            }
            if (movie.movie_title != null) {
                params["movie_name"] = movie.movie_title
            }
            if (movie.durationInMin != null) {
                params["movie_duration"] = movie.durationInMin?.toInt()
            }
            if (movie.category_1 != null) {
                params["movie_tag_1"] = movie.category_1
            }
            if (movie.nextSerialPart != null && movie.nextSerialPart!!.title != null) {
                params["nextEpisode_nameFa"] = movie.nextSerialPart!!.title
            }
            if (movie.nextSerialPart != null && movie.nextSerialPart!!.uid != null) {
                params["nextEpisode_uid"] = movie.nextSerialPart!!.uid
            }
            if (movie.nextSerialPart != null && movie.nextSerialPart!!.titleEn != null) {
                params["nextEpisode_nameEn"] = movie.nextSerialPart!!.titleEn
            }
            if (movie.nextSerialPart != null && movie.nextSerialPart!!.id != null) {
                params["nextEpisode_id"] = movie.nextSerialPart!!.id
            }
            if (movie.category_2 != null) {
                params["movie_tag_2"] = movie.category_2
            }
            if (movie.director != null) {
                params["movie_director"] = movie.director
            }
            // country_1_en is preferred. country_1 is used only when the English value is null.
            val country = if (movie.country_1_en != null) movie.country_1_en else movie.country_1
            if (country != null) {
                params["movie_country"] = country
            }
            // movie_type is always written for a non-null movie. A null is_serial gives "Movies".
            params["movie_type"] = getTypeLabel(movie.is_serial)
        }
        return this
    }

    fun withSearchItem(item: SearchItem?): ParamsBuilder {
        if (item != null) {
            if (item.uid != null) {
                this.params["movie_uid"] = item.uid
            }
            if (item.movie_title != null) {
                this.params["movie_name"] = item.movie_title
            }
            if (item.duration != null) {
                this.params["movie_duration"] = item.duration.toInt()
            }
            if (item.catTitle != null) {
                this.params["movie_tag_1"] = item.catTitle
            }
            if (item.director != null) {
                this.params["movie_tag_2"] = item.director
            }
            if (item.country != null) {
                this.params["movie_country"] = item.country
            }
            // A null serial or a null enable flag gives "Movies", because only an explicit true
            // gives "Series".
            this.params["movie_type"] = getTypeLabel(item.serial?.enable)
        }
        return this
    }

    private fun getTypeLabel(isSerial: Boolean?): String {
        return if (isSerial == true) "Series" else "Movies"
    }

    /**
     * Equality looks only at event, not at the params added by with-calls. Two builders made from
     * equal events compare equal even when their maps differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParamsBuilder) return false

        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        // event is nullable, so this uses the nullable hashCode, which returns 0 when there is no
        // event.
        return event.hashCode()
    }

    override fun toString(): String {
        return "ParamsBuilder(event=$event)"
    }

    companion object
}
