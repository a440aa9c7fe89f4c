/*
 * Retrofit call for a movie's review detail on the same path MovieCrewApi uses, but with two fixed
 * query flags, and reads the data field as MovieDetailDto.
 */
package com.talbevio.network.features.details

import com.talbevio.network.features.details.dtos.MovieDetailDto
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface MovieDetailApi {

    @GET("{lang}/v1/review/review/moviedetail/uid/{uid}?dontcachereview=1&extcache=1")
    @Wrapped(path = ["data"])
    suspend fun getMovieDetail(
        @Path("uid") uid: String,
        @Path("lang") lang: String
    ): MovieDetailDto?
}
