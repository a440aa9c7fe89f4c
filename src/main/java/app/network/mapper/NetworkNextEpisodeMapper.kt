/*
 * Converts the next-episode block of a network serial into the app's Serial.NextEpisode.
 */
package app.network.mapper

import app.content.CoverArt
import app.content.Image
import app.content.Serial
import app.mapper.Mapper
import com.talbevio.network.features.vitrine.NetworkMovie
import javax.inject.Inject

internal class NetworkNextEpisodeMapper @Inject constructor() :
    Mapper<NetworkMovie.Serial.NextEpisode, Serial.NextEpisode> {

    override fun map(input: NetworkMovie.Serial.NextEpisode): Serial.NextEpisode {
        // Missing text fields become empty strings, and each missing thumbnail size becomes
        // Image.empty on its own, so a partial thumbnail set still maps.
        return Serial.NextEpisode(
            playableMovieUid = input.uid ?: "",
            seriesName = input.seriesName ?: "",
            seasonTitle = input.seasonTitle ?: "",
            episodeTitle = input.episodeTitle ?: "",
            thumbnails = CoverArt(
                bigImage = input.thumbnails?.bigUrl
                    ?.let { Image(it) } ?: Image.empty,
                defaultImage = input.thumbnails?.mediumUrl
                    ?.let { Image(it) } ?: Image.empty,
                smallImage = input.thumbnails?.smallUrl
                    ?.let { Image(it) } ?: Image.empty
            )
        )
    }

}
