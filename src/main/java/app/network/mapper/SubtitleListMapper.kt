/*
 * Maps subtitle DTOs into Subtitle2 entries, using the language field both as the English title
 * and as the language.
 */
package app.network.mapper

import app.content.Title
import app.mapper.ListMapper
import app.model.SubtitleInfo.Subtitle2
import com.talbevio.network.features.details.dtos.SubtitleDto
import javax.inject.Inject

internal class SubtitleListMapper @Inject constructor() :
    ListMapper<SubtitleDto.Subtitle?, Subtitle2> {

    override fun map(subtitleList: List<SubtitleDto.Subtitle?>?): List<Subtitle2> {
        // A null list gives an empty list, while a null entry still produces a Subtitle2 with
        // empty strings and isDefault false.
        return subtitleList?.map { subtitle ->
            Subtitle2(
                title = Title(
                    fa = subtitle?.languageFa ?: "",
                    en = subtitle?.language ?: ""
                ),
                url = subtitle?.url ?: "",
                language = subtitle?.language ?: "",
                isDefault = subtitle?.isDefault == true
            )
        } ?: emptyList()
    }

}
