/*
 * Fetches the profile menu for a language path segment, parsing the object found at data, then
 * menu.
 */
package com.talbevio.network.features.profileMenu

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface ProfileMenuApi {

    @GET("{lang}/v1/user/user/menu")
    @Wrapped(path = ["data", "menu"])
    suspend fun getProfileMenu(@Path("lang") lang: String): NetworkProfileMenu
}
