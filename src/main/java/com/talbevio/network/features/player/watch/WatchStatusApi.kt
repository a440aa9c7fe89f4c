package com.talbevio.network.features.player.watch

import com.talbevio.network.features.player.watch.models.SendViewStatsDto
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Watch statistics are posted to a URL supplied at call time, not a fixed endpoint.
 */
interface WatchStatusApi {

    /**
     * Sending user's watch status to the server based on given url
     */
    @POST
    @FormUrlEncoded
    suspend fun sendWatchStats(
        @Url url: String,
        @Field("frm-id") frmId: String,
        @Field("data[user_stat]") userStat: String
    ): SendViewStatsDto
}
