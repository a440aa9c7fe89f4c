/*
 * Declares the login calls: a POST of a third-party token body to a caller-given URL, and logout
 * either at a fixed path with a language segment or at a caller-given URL.
 */
package com.talbevio.network.features.login

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface LoginApi {
    @POST
    suspend fun loginWithThirdPartyToken(
        @Url
        url: String,
        @Body
        body: LoginWithThirdPartyAppRequestBody
    ): LoginWithGoogleDto?

    @GET("{lang}/v1/user/Authenticate/signout")
    suspend fun logout(@Path("lang") lang: String): LogoutDto?

    @GET
    suspend fun logoutWithUrl(@Url url: String): LogoutDto?
}
