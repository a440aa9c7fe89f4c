/*
 * Downloads a VTT file from a full URL and returns the raw Response, so callers can check the
 * status and read the body themselves.
 */
package com.talbevio.network.features.preview

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface PlayerPreviewApi {
    @GET
    suspend fun downloadVttFile(@Url vttUrl: String): Response<ResponseBody>
}
