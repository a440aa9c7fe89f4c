/*
 * Declares two Retrofit GET calls to a caller-supplied URL; one also sends the header login:
 * false.
 */
package com.talbevio.network.features.vitrine

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ListApi {
    @GET
    @Headers("login: false")
    suspend fun getListNoHeader(@Url url: String): ListResponse?

    @GET
    suspend fun getList(@Url url: String): ListResponse?
}
