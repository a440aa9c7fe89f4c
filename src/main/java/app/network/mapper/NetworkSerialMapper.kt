/*
 * Maps the serial part of a network movie into the app's Serial model. The optional next episode
 * is handed to the injected next-episode mapper.
 */
package app.network.mapper

import app.content.Serial
import app.mapper.Mapper
import com.talbevio.network.features.vitrine.NetworkMovie
import javax.inject.Inject

internal class NetworkSerialMapper @Inject constructor(
    private val networkNextEpisodeToNextEpisodeMapper: Mapper<NetworkMovie.Serial.NextEpisode, Serial.NextEpisode>
) : Mapper<NetworkMovie.Serial, Serial> {

    override fun map(input: NetworkMovie.Serial): Serial {
        // Missing strings become empty and both flags are true only when explicitly true. A
        // missing next episode becomes Serial.NextEpisode.empty, and broadcastTime reads the
        // schedule's text.
        return Serial(
            title = input.parentTitle ?: "",
            episodeTitle = input.episodeTitle ?: "",
            seasonTitle = input.seasonTitle ?: "",
            seasonId = input.seasonId ?: "",
            episodeNumber = input.episodeNumber ?: "",
            isLastEpisode = input.isLastEpisode == true,
            nextEpisode = input.nextEpisode
                ?.let(networkNextEpisodeToNextEpisodeMapper::map) ?: Serial.NextEpisode.empty,
            broadcastTime = input.schedule?.text ?: "",
            episodeSectionTitle = input.episodeSectionTitle ?: "",
            isSeries = input.isSeries == true
        )
    }

}
