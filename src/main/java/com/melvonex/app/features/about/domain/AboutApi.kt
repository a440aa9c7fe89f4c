/*
 * Retrofit endpoint for the about info; the lang argument becomes the URL's first path segment.
 */
package com.melvonex.app.features.about.domain

import com.melvonex.app.models.entities.AboutResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface AboutApi {
    @GET("{lang}/v1/app/app/about")
    @Envelope("data")
    suspend fun getAboutInfo(@Path("lang") lang: String): AboutResponse
}
