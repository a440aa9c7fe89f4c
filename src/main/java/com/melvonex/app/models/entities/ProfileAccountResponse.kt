/*
 * Wraps a profile read from the JSON key "data", plus the login error that ApiResponse declares.
 */
package com.melvonex.app.models.entities

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.melvonex.app.features.profile.ProfileItem
import api.ApiResponse

@Keep
data class ProfileAccountResponse(
    @SerializedName("data")
    val profileaccount: ProfileItem.Profile?,
    override val login: ApiError?
) :
    ApiResponse
