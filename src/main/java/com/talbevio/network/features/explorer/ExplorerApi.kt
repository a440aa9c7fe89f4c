/*
 * Declares the Retrofit endpoint that fetches one page of explorer entries for a language.
 */
package com.talbevio.network.features.explorer

import retrofit2.http.GET
import retrofit2.http.Path

interface ExplorerApi {

    @GET("{lang}/v1/etc/glance/list/page/{page}/perpage/{perPage}")
    suspend fun getExplorer(
        @Path("lang") lang: String,
        @Path("page") pagIndex: Int,
        @Path("perPage") count: Int,
    ): NetworkExplorer?
}
