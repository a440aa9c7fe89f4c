/*
 * Declares the suspending Retrofit call that fetches the filter definitions for one language.
 */
package com.talbevio.network.features.filter

import com.talbevio.network.features.filter.model.NetworkFilterAttributes
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface FilterApi {

    /**
     * The response list is read from under data and then attributes; lang fills the {lang} path
     * segment, and the rest of the path is fixed.
     */
    @Wrapped(path = ["data", "attributes"])
    @GET("{lang}/v1/movie/movie/filter/tagid/1")
    suspend fun getFilterList(
        @Path("lang") lang: String,
    ) : List<NetworkFilterAttributes>?
}
