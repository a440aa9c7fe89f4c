/*
 * Builds a string map of playback event parameters from a movie entity or a player data source.
 * Each builder writes into the same map and returns this, so calls can be chained, and a later
 * call overwrites keys that an earlier call wrote.
 */
package app.tracking

import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.PlayerDataSource

class MovieEventParams {
    val params = mutableMapOf<String, String>()

    /**
     * Only an explicit true counts as a series; null or false gives "Movies".
     */
    private fun movieType(isSeries: Boolean?): String {
        return if (isSeries == true) {
            "Series"
        } else {
            "Movies"
        }
    }

    /**
     * A null movie leaves the map unchanged, and each null field skips its key. The country uses
     * the English name and falls back to the local name only when the English one is null.
     */
    fun withMovie(movie: NewMovie?): MovieEventParams {
        movie?.run {
            movie_title?.let { params.put("item_name", it) }
            // The duration is passed through toInt() before it is stored as text.
            durationInMin?.toInt()?.toString()?.let { params.put("movie_duration_min", it) }
            nextSerialPart?.title?.let { params.put("next_episode_name_fa", it) }
            nextSerialPart?.uid?.let { params.put("next_episode_uid", it) }
            nextSerialPart?.titleEn?.let { params.put("next_episode_name_en", it) }
            category_1?.let { params.put("movie_tag_1", it) }
            category_2?.let { params.put("movie_tag_2", it) }
            director?.let { params.put("movie_director", it) }
            (country_1_en ?: country_1)?.let { params.put("movie_country", it) }
            params.put("movie_type", movieType(is_serial))
        }
        return this
    }

    /**
     * This writes the same keys as withMovie except the tags, director and country, so after
     * calling both, those keys from the movie remain.
     */
    fun withPlayerSource(source: PlayerDataSource?): MovieEventParams {
        source?.run {
            movieName?.let { params.put("item_name", it) }
            duration?.toInt()?.toString()?.let { params.put("movie_duration_min", it) }
            nextSerialPart?.title?.let { params.put("next_episode_name_fa", it) }
            nextSerialPart?.uid?.let { params.put("next_episode_uid", it) }
            nextSerialPart?.titleEn?.let { params.put("next_episode_name_en", it) }
            params.put("movie_type", movieType(isSerial))
        }
        return this
    }
}
