/*
 * Turns a movie's like DTO into a MovieRate that joins the aggregate like stats with the current
 * user's own rating. Missing stats fall back to disabled, a count of zero and a percent and
 * average of zero.
 */
package app.network.mapper

import com.talbevio.network.features.details.dtos.MovieActionsDto.LikeDto
import javax.inject.Inject
import mapping.Mapper
import app.model.MovieRate
import rating.RateStatus

class LikeStateMapper @Inject constructor() : Mapper<LikeDto, MovieRate> {

    private fun mapLikeType(from: LikeDto.RateStatus?): RateStatus {
        // Each alternative constant maps to the same result as its main one. UNKNOWN, a null user
        // or status, and any other value all give NONE.
        return when (from) {
            LikeDto.RateStatus.LIKED -> RateStatus.LIKE
            LikeDto.RateStatus.LIKED_ALTERNATIVE -> RateStatus.LIKE
            LikeDto.RateStatus.DISLIKED -> RateStatus.DISLIKE
            LikeDto.RateStatus.DISLIKED_ALTERNATIVE -> RateStatus.DISLIKE
            LikeDto.RateStatus.UNKNOWN -> RateStatus.NONE
            else -> RateStatus.NONE
        }
    }

    override fun map(
        input: LikeDto
    ): MovieRate {
        val movieLikeStats = input.movieLikeStats
        return MovieRate(
            enable = movieLikeStats?.enable ?: false,
            rateStatus = mapLikeType(input.user?.rateStatus),
            count = movieLikeStats?.count ?: 0,
            percent = movieLikeStats?.percent ?: 0f,
            average = movieLikeStats?.average ?: 0f
        )
    }
}
