/*
 * Retrofit interface that loads crew lists, either from a path built out of a language and a name
 * or from a complete URL the caller passes in.
 */
package com.talbevio.network.features.crewbio

import com.talbevio.network.features.vitrine.ListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface CrewBioApi {

    @GET("{lang}/v1/movie/movie/list/tagid/1000300/text/{text}/fl/crew")
    suspend fun getCrewBio(
        @Path("lang") language: String,
        @Path("text") name: String
    ): ListResponse?


    @GET
    suspend fun getCrewBio(@Url tagId: String): ListResponse?
}
