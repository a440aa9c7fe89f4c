/*
 * Lists the actions a link can trigger; Gson maps each JSON string to its constant, with
 * "endpoint" giving CHANGE_BASE_URL.
 */
package com.melvonex.app.features.vitrine.models

import com.google.gson.annotations.SerializedName

enum class LinkAction {
    @SerializedName("theme")
    THEME,

    @SerializedName("about")
    ABOUT,

    @SerializedName("lang")
    LANG,

    @SerializedName("profile")
    PROFILE,

    @SerializedName("exit")
    EXIT,

    @SerializedName("endpoint")
    CHANGE_BASE_URL
}
