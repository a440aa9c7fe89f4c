/*
 * Collects the alternative versions held in an OtherVersionsDto into a flat list of OtherVersion
 * entries.
 */
package app.network.mapper

import app.content.OtherVersion
import transform2.Mapper
import com.talbevio.network.features.details.dtos.OtherVersionsDto
import javax.inject.Inject

class OtherVersionsMapper @Inject constructor() :
    Mapper<OtherVersionsDto, List<OtherVersion>> {

    /**
     * Maps [OtherVersionsDto] to [List] of [OtherVersion].
     * @return [List] of [OtherVersion].
     */
    override fun map(input: OtherVersionsDto): List<OtherVersion> {
        // The order is fixed as deaf, blind, backstage. Absent versions are skipped, so the list
        // has zero to three items, each with null fields turned into empty strings.
        return listOfNotNull(
            input.deaf,
            input.blind,
            input.backstage
        ).map { otherVersion ->
            OtherVersion(
                title = otherVersion.title ?: "",
                uid = otherVersion.uid ?: "",
                icon = otherVersion.icon ?: "",
                linkKey = otherVersion.linkKey ?: ""
            )
        }
    }

}
