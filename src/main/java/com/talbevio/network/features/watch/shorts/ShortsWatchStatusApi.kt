/*
 * Reports a short's watch status with a GET to a full URL the caller builds.
 */
package com.talbevio.network.features.watch.shorts

import retrofit2.http.GET
import retrofit2.http.Url

import unnamed.WatchStatusResponse

interface ShortsWatchStatusApi {

    @GET
    suspend fun sendWatchStatus(@Url url: String): WatchStatusResponse
}
