/*
 * Retrofit endpoints for movie list search, each with the language code as the first path segment.
 * beforeSearch sends no query, while search and searchLegacy put the query text into the path,
 * which Retrofit percent-encodes.
 */
package com.melvonex.shared.search.data

import retrofit2.http.GET
import retrofit2.http.Path

import unnamed.LegacySearchResponse
import unnamed.SearchResponse

interface NewSearchApi{
    @GET("{lang}/v1/movie/movie/list/tagid/1000303")
    suspend fun beforeSearch(@Path("lang") language: String): SearchResponse

    @GET("{lang}/v1/movie/movie/list/tagid/1000300/text/{text}/")
    suspend fun search(@Path("lang") language: String, @Path("text") query: String): SearchResponse

    /**
     * Same path as search plus a trailing sug/on segment, but parsed into LegacySearchResponse
     * instead of SearchResponse.
     */
    @GET("{lang}/v1/movie/movie/list/tagid/1000300/text/{text}/sug/on")
    suspend fun searchLegacy(@Path("lang") language: String, @Path("text") query: String): LegacySearchResponse
}
