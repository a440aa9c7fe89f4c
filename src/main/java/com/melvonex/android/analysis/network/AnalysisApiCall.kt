package com.melvonex.android.analysis.network

import java.io.Serializable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface AnalysisApiCall {

    /**
     * Paths are relative to the Retrofit base URL. The API key is placed in the path, and the map
     * body is sent as the event payload.
     */
    @POST("v1/accounts/{apikey}/events")
    suspend fun sendSegmentinoCallback(@Path("apikey") apiKey: String, @Body bodyJson: HashMap<String, Any>): Any

    @POST("v1/accounts/{apikey}/users")
    suspend fun sendSegmentinoUserProperty(
        @Path("apikey") apiKey: String,
        @Body bodyJson: HashMap<String, Serializable>
    ): Any

    /**
     * The full URL comes from the caller. This returns a Call rather than suspending, so callers
     * enqueue it without a coroutine.
     */
    @GET
    fun sendNotificationCallback(@Url url: String): Call<Any>

}
