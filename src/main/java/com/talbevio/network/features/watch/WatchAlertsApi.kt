/*
 * Retrofit call for watch alerts by uid and language; @Wrapped reads the result from the
 * response's "data" field.
 */
package com.talbevio.network.features.watch

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

public interface WatchAlertsApi {
    @Wrapped(path = ["data"])
    @GET("{lang}/v1/movie/watch/watch/uid/{uid}")
    public suspend fun getWatchAlerts(
        @Path("uid")
        uid: String,
        @Path("lang")
        lang: String,
    ): NetworkWatchAlerts?
}
