/*
 * Declares one Retrofit GET that rates a movie, carrying the rate, uid and language in the path
 * and unwrapping the data object.
 */
package com.talbevio.network.features.rate

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface RateApi {
    @Wrapped(path = ["data"])
    @GET("{lang}/v1/movie/rate/add/rate/{rate}/uid/{uid}")
    suspend fun rateMovie(
        @Path("uid") uid: String?,
        @Path("rate") rate: Int?,
        @Path("lang") lang: String?,
    ): NetworkRateResponse
}
