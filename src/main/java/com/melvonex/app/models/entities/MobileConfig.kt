package com.melvonex.app.models.entities

import annotation.Keep2
import com.google.gson.annotations.SerializedName

/**
 * Nullable, so an absent "v2_movieone" key leaves null rather than false.
 */
@Keep2
data class MobileConfig(
    @SerializedName("v2_movieone") val newOneUiEnabled: Boolean?
)
