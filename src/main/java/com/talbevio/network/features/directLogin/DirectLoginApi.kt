/*
 * Declares the Retrofit endpoints for direct sign-in on a TV client. They cover fetching a
 * verification code, two form posts for login steps one and two, a code check, and the list of
 * enabled sign-in methods. Every path begins with a language segment. Each Wrapped annotation
 * makes the result be read from the data or data.attributes object of the response body, not from
 * its top level.
 */
package com.talbevio.network.features.directLogin

import com.talbevio.network.features.directLogin.model.DirectLoginMethodsDto
import com.talbevio.network.features.directLogin.model.NetworkLoginGUID
import com.talbevio.network.features.directLogin.model.NetworkSyncVerify
import com.talbevio.network.features.directLogin.model.NetworkVerifyCode
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DirectLoginApi {

    @Wrapped(path = ["data"])
    @GET("{lang}/v1/user/Authenticate/get_verify_code?ref_type=tv")
    suspend fun getVerifyCode(
        @Path("lang") language: String
    ): NetworkVerifyCode

    /**
     * Unlike the other calls, this one returns Response, so a non-2xx reply reaches the caller as
     * a value instead of being thrown. The form field named code carries the guid argument.
     */
    @POST("{lang}/v1/user/Authenticate/direct_login_step1")
    @FormUrlEncoded
    @Wrapped(path = ["data", "attributes"])
    suspend fun sendLoginBySms(
        @Path("lang") language: String,
        @Field("account") phoneNumber: String,
        @Field("code") guid: String
    ): Response<NetworkLoginGUID>

    @Wrapped(path = ["data", "attributes"])
    @GET("{lang}/v1/user/Authenticate/sync_account_verify/code/{code}/ref_type/{ref_type}")
    suspend fun syncVerify(
        @Path("lang") language: String,
        @Path("ref_type") refType: String,
        @Path("code") verificationCode: String
    ): NetworkSyncVerify

    @POST("{lang}/v1/user/Authenticate/direct_login_step2")
    @FormUrlEncoded
    @Wrapped(path = ["data", "attributes"])
    suspend fun syncVerifyByGuid(
        @Path("lang") language: String,
        @Field("code") code: String,
        @Field("guid") guid: String
    ): NetworkLoginGUID

    @GET("{lang}/v1/user/authenticate/android_tv_config")
    @Wrapped(path = ["data"])
    suspend fun directLoginMethods(
        @Path("lang") language: String
    ): DirectLoginMethodsDto
}
