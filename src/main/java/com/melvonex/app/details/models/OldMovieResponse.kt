/*
 * Adapts a MovieResponse into the older response shape, which pairs a movie with an optional login
 * error.
 */
package com.melvonex.app.details.models

import com.melvonex.app.features.detail.MovieResponse
import com.melvonex.app.models.entities.ApiError
import com.melvonex.app.models.entities.NewMovie

data class OldMovieResponse(val movie: NewMovie?, val login: ApiError?) {

    companion object {
        /**
         * Builds the movie from the general, action data and watch action parts; the login error
         * is always null on this path.
         */
        fun from(newMovieResponse: MovieResponse): OldMovieResponse =
            OldMovieResponse(
                NewMovie.from(
                    newMovieResponse.general,
                    newMovieResponse.actionData,
                    newMovieResponse.watchAction
                ),
                null
            )
    }

}
