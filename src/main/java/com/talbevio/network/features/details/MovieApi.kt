/*
 * Retrofit endpoints for a single movie: its data, read from the data field, its recommendation
 * list, its comment list, and posting a new comment. Each call puts the language into the path,
 * and all four return types are nullable.
 */
package com.talbevio.network.features.details

import com.talbevio.network.features.details.dtos.CommentsDto
import com.talbevio.network.features.details.dtos.MovieOneResponse
import com.talbevio.network.features.details.dtos.SendCommentDto
import com.talbevio.network.features.vitrine.ListResponse
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MovieApi {

    /**
     * Both query values are nullable, and Retrofit leaves a query parameter out of the URL when
     * its value is null, so a plain fetch sends neither fromIsNext nor prevUid.
     */
    @GET("{lang}/v1/movie/movie/one/uid/{uid}/{utm_source}")
    @Wrapped(path = ["data"])
    suspend fun getMovie(
        @Path("uid") movieUid: String,
        @Path("lang") lang: String,
        @Path("utm_source") utmSource: String,
        @Query("fromIsNext") isFromNext: Boolean?,
        @Query("prevUid") prevUid: String?
    ): MovieOneResponse?

    @GET("{lang}/v1/movie/movie/recom/uid/{uid}")
    suspend fun getRecommendations(
        @Path("uid") movieUid: String,
        @Path("lang") lang: String
    ): ListResponse?

    @GET("{lang}/v1/comment/comment/list/uid/{uid}")
    suspend fun getCommentsResponse(
        @Path("uid") uid: String,
        @Path("lang") lang: String
    ): CommentsDto?

    @POST("{lang}/v1/comment/comment/new/uid/{uid}")
    suspend fun sendComment(
        @Path("uid") uid: String,
        @Body commentBodyData: Map<String, String>,
        @Path("lang") lang: String
    ): SendCommentDto?
}
