/*
 * Parental control endpoints, each with the language code as the first path segment. One GETs the
 * auth puzzle, one GETs the current settings, and one POSTs changes.
 */
package com.talbevio.network.features.parentalcontrol

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.ParentalControlOtpResponse
import unnamed.ParentalControlSettingsResponse
import unnamed.ParentalControlUpdateRequest
import unnamed.ParentalControlUpdateResponse

interface ParentalControlApi {

    @GET("{lang}/v1/user/Authenticate/auth_puzzle")
    suspend fun getParentalControlOtp(@Path("lang") lang: String): ParentalControlOtpResponse

    @GET("{lang}/v1/user/Authenticate/parental_control")
    suspend fun getParentalControlSettings(@Path("lang") lang: String): ParentalControlSettingsResponse

    /**
     * Unlike the form-encoded login calls, the request object is sent as the body through the
     * configured converter.
     */
    @POST("{lang}/v1/user/Authenticate/parental_control_update")
    suspend fun updateParentalControl(@Path("lang") lang: String,@Body request: ParentalControlUpdateRequest): ParentalControlUpdateResponse
}
