/*
 * Submits a movie rating: the like status is first converted with UserRate.getRateValue, then
 * passed to the rate use case.
 */
package com.melvonex.app.commons

import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.models.entities.RatingResponse

fun rateMovie(model: PlayerViewModel, movieId: String, likeStatus: UserRate.LikeStatus): RatingResponse {
    return model.getMovieRateUsecase.c(movieId, UserRate.getRateValue(likeStatus)).c()
}
