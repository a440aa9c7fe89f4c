/*
 * Retrofit GET for the category list, which puts the language and device type into the path
 * segments.
 */
package com.talbevio.network.features.category

import retrofit2.http.GET
import retrofit2.http.Path

interface CategoryApi {
    @GET("{lang}/v1/category/category/list/devicetype/{type}")
    suspend fun getCategoryList(
        @Path("lang") lang: String,
        @Path("type") deviceType: String
    ): CategoryResponse
}
