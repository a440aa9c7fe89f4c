/*
 * Builds SubtitleInfo from a subtitle DTO and hands its list of subtitles to the injected list
 * mapper.
 */
package app.network.mapper

import app.mapper.ListMapper
import app.mapper.Mapper
import app.model.SubtitleInfo
import app.model.SubtitleInfo.Subtitle2
import com.talbevio.network.features.details.dtos.SubtitleDto
import javax.inject.Inject

internal class SubtitleMapper @Inject constructor(
    private val subtitleDtoToSubtitleListMapper: ListMapper<SubtitleDto.Subtitle?, Subtitle2>
) : Mapper<SubtitleDto, SubtitleInfo> {

    override fun map(input: SubtitleDto): SubtitleInfo {
        // enable is true only when the DTO says true, and missing text becomes an empty string.
        return SubtitleInfo(
            enable = input.enable == true,
            text = input.text ?: "",
            subtitleList = subtitleDtoToSubtitleListMapper.map(input.subtitleList)
        )
    }

}
