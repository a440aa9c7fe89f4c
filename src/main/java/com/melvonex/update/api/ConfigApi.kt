/*
 * Retrofit endpoints that fetch update config from a caller-given URL, one parsed into
 * NetworkConfig and one left raw.
 */
package com.melvonex.update.api

import com.melvonex.update.models.NetworkConfig
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigApi {
    @GET
    suspend fun getAppUpdate(@Url url: String): NetworkConfig
    /**
     * The caller must close the returned ResponseBody once it has read it.
     */
    @GET
    suspend fun getRawAppUpdate(@Url url: String): ResponseBody
}
