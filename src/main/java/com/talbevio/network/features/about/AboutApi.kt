/*
 * Retrofit service that fetches the about text for a language, unwrapping data.attributes.about
 * from the response body into a String.
 */
package com.talbevio.network.features.about

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface AboutApi {

    @Wrapped(path = ["data", "attributes", "about"])
    @GET("{lang}/v1/app/app/about")
    suspend fun getAboutInfo(
        @Path("lang") lang: String
    ): String
}
