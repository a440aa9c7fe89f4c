/*
 * Copies watch status, text and percent from the DTO into UserWatchedInfo, defaulting nulls to
 * false, an empty string and 0 respectively.
 */
package app.details.mapper

import app.content.UserWatchedInfo
import com.talbevio.network.features.details.dtos.UserWatchedInfoDto
import transform2.Mapper
import javax.inject.Inject

class UserWatchedInfoMapper @Inject constructor() : Mapper<UserWatchedInfoDto, UserWatchedInfo> {
    override fun map(input: UserWatchedInfoDto): UserWatchedInfo = UserWatchedInfo(
        isWatch = input.isWatch ?: false,
        text = input.text ?: "",
        percent = input.percent ?: 0
    )
}
