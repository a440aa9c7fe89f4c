/*
 * Fetches the user profile account data, with the device type fixed to android in the path and the
 * language code as its first segment.
 */
package com.melvonex.show.profile.data

import retrofit2.http.GET
import retrofit2.http.Path

import com.melvonex.app.models.entities.ProfileAccountResponse

interface ProfileInfoApi {

    @GET("{lang}/v1/user/user/profile_account/devicetype/android")
    suspend fun getProfileAccountResponse(@Path("lang") language: String): ProfileAccountResponse

}
