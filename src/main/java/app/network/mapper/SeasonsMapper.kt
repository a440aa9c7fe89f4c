/*
 * Flattens the nested season data of a SeasonsDto into a list of Season objects that carry no
 * episodes.
 */
package app.network.mapper

import app.content.Title
import app.mapper.Mapper
import cache2.Season
import com.talbevio.network.features.details.dtos.SeasonsDataDto
import com.talbevio.network.features.details.dtos.SeasonsDto
import javax.inject.Inject

class SeasonsMapper @Inject constructor() : Mapper<SeasonsDto, List<Season>> {

    override fun map(input: SeasonsDto): List<Season> {
        // Any missing level in seasonData.attributes.data gives an empty list. Each id is cnt as a
        // Long or 0, and every Season starts with an empty episode list.
        return input.seasonData?.attributes?.data
            ?.map { partes: SeasonsDataDto ->
                Season(
                    title = Title(partes.title),
                    id = partes.cnt?.toLong() ?: 0L,
                    episodesCount = partes.seasonPart ?: 0,
                    episodeLink = partes.episodeLink ?: "",
                    isActive = partes.isActive ?: false,
                    episodes = emptyList()
                )
            } ?: emptyList()
    }

}
