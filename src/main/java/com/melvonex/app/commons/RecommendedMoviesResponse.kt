/*
 * Requests recommendations keyed by the current player data source's movie uid and returns the
 * vitrine response.
 */
package com.melvonex.app.commons

import com.melvonex.app.features.vitrine.models.VitrineResponse

fun recommendedMoviesResponse(model: PlayerViewModel): VitrineResponse {
    return model.getRecommendedMoviesUsecase.a(model.playerDataSource.movieUid).c()
}
