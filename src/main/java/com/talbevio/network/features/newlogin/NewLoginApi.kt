/*
 * Retrofit endpoints for a two-step sign-in. getTempId posts the device guid to obtain a temp id,
 * and that temp id and guid go into both sendAccount and sendOtp. sendAccount submits the account,
 * and sendOtp submits the received code. The POST calls are form-encoded, while getUiConfig and
 * getSessionList are plain GETs.
 */
package com.talbevio.network.features.newlogin

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

import unnamed.SendAccountResponse
import unnamed.SendOtpResponse
import unnamed.TempIdResponse
import unnamed.UiConfigResponse

interface NewLoginApi {

    @FormUrlEncoded
    @POST("{lang}/v1/user/Authenticate/auth")
    suspend fun getTempId(
        @Path("lang") lang: String,
        @Field("guid") guid: String,
    ): TempIdResponse

    @GET("{lang}/v1/user/authenticate/ui_config")
    suspend fun getUiConfig(
        @Path("lang") lang: String,
    ): UiConfigResponse

    @FormUrlEncoded
    @POST("{lang}/v1/user/Authenticate/signin_step1")
    suspend fun sendAccount(
        @Path("lang") lang: String,
        @Field("account") account: String,
        @Field("codepass_type") codePassType: String?,
        @Field("otp_type") otpType: String?,
        @Field("temp_id") tempId: String,
        @Field("guid") guid: String,
    ): SendAccountResponse

    /**
     * Unlike in sendAccount, codePassType is required here, while otpType may still be null and is
     * then omitted.
     */
    @FormUrlEncoded
    @POST("{lang}/v1/user/Authenticate/signin_step2")
    suspend fun sendOtp(
        @Path("lang") lang: String,
        @Field("account") account: String,
        @Field("code") code: String,
        @Field("temp_id") tempId: String,
        @Field("guid") guid: String,
        @Field("codepass_type") codePassType: String,
        @Field("otp_type") otpType: String?,
    ): SendOtpResponse

    /**
     * Targets a full URL the caller builds and declares Any as its result, so callers get whatever
     * the converter produces rather than a typed model.
     */
    @GET
    suspend fun getSessionList(
        @Url url: String
    ): Any
}
