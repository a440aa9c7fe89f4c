/*
 * Declares Retrofit calls for listing profiles and for signing in as one of them, each with a
 * language path segment. @Wrapped makes conversion start from the named JSON path inside the
 * response.
 */
package com.talbevio.network.features.profiles

import com.talbevio.network.features.account.NetworkUserProfile
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProfilesApi {

    @Wrapped(path = ["data"])
    @GET("{lang}/v1/user/authenticate/list_profile")
    suspend fun getProfiles(
        @Path("lang") lang: String
    ): List<NetworkProfile>

    @Wrapped(path = ["data", "attributes"])
    @POST("{lang}/v1/user/Authenticate/signin_profile")
    suspend fun selectProfile(
        @Path("lang") lang: String,
        @Body body: NetworkSelectProfileRequestBody
    ): NetworkUserProfile
}
