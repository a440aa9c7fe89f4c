/*
 * Fetches the user profile menu for the given language code, which forms the first path segment of
 * the request.
 */
package com.talbevio.network.features.newProfileMenu

import retrofit2.http.GET
import retrofit2.http.Path

import com.melvonex.app.models.entities.ProfileMenuResponse

interface NewProfileMenuApi {

    @GET("{lang}/v1/user/user/menu")
    suspend fun getProfileMenu(
        @Path("lang") lang: String,
    ): ProfileMenuResponse

}
