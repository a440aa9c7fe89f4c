/*
 * Fetches the episodes of one short by its uid, with the language code as the first path segment.
 */
package com.melvonex.shorts.data

import retrofit2.http.GET
import retrofit2.http.Path

import unnamed.ShortDetailResponse

interface ShortApi {

    @GET("{lang}/v1/short/short/episodes/id/{uid}")
    suspend fun getShortsDetail(
        @Path("lang") lang: String,
        @Path("uid") uid: String,
    ): ShortDetailResponse

}
