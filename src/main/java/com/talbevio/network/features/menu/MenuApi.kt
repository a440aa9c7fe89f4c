package com.talbevio.network.features.menu

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Endpoints for the app menu; the language code is the first path segment of every request.
 */
interface MenuApi {

    /**
     * Fetches the main menu items of the application for the given language.
     * The list is read from the "data" field of the response.
     */
    @GET("{lang}/v1/menu/menu/androidtv")
    @Wrapped(path = ["data"])
    suspend fun getMenuList(
        @Path("lang") lang: String
    ): List<NetworkMenu>
}
