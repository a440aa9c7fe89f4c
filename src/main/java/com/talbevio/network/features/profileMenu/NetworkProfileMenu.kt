/*
 * Models the menu response as a nullable item list read from the JSON key main_menu.
 */
package com.talbevio.network.features.profileMenu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfileMenu(
    @Json(name = "main_menu")
    val mainMenu: List<NetworkProfileMenuItem>?
)
