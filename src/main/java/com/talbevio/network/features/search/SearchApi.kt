/*
 * Retrofit search endpoint that places the language and the query text into the URL path and
 * returns a ListResponse.
 */
package com.talbevio.network.features.search

import com.talbevio.network.features.vitrine.ListResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface SearchApi {
    @GET("{lang}/v1/movie/movie/list/tagid/1000300/text/{text}")
    suspend fun getSearchResponse(
        @Path("lang") language: String,
        @Path("text") query: String
    ): ListResponse
}
