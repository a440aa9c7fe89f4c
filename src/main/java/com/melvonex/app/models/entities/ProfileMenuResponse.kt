/*
 * Models a nested JSON reply, data then menu, holding two item lists read from the snake_case keys
 * main_menu and profile_menu.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import com.melvonex.app.features.profile.ProfileItem
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileMenuResponse(val data: ProfileMenuData?) {
    @Keep
    data class ProfileMenuData(val menu: ProfileMenu?)

    /**
     * Every level is nullable, so a missing key leaves null rather than an empty list.
     */
    @Keep
    data class ProfileMenu(
        @field:SerializedName("main_menu")
        val mainMenu: List<ProfileItem.ProfileMenuItem>?,
        @field:SerializedName("profile_menu")
        val profileMenu: List<ProfileItem.ProfileMenuItem>?
    )
}
