/*
 * Retrofit call that fetches a movie's crew by uid and language from the review detail path, and
 * reads the response's data field.
 */
package com.talbevio.network.features.details

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface MovieCrewApi {

    @GET("{lang}/v1/review/review/moviedetail/uid/{uid}")
    @Wrapped(path = ["data"])
    suspend fun getMovieCrew(
        @Path("uid") uid: String,
        @Path("lang") lang: String
    ): NetworkMovieCrew?
}
