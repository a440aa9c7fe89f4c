/*
 * Copies the like and dislike URLs into a RateInfo, using empty strings where the DTO has null.
 */
package app.details.mapper

import app.content.RateInfo
import com.talbevio.network.features.details.dtos.RateInfoDto
import transform2.Mapper
import javax.inject.Inject

class RateInfoMapper @Inject constructor() : Mapper<RateInfoDto, RateInfo> {
    override fun map(input: RateInfoDto): RateInfo {
        return RateInfo(input.likeUrl ?: "", input.disLikeUrl ?: "")
    }
}
