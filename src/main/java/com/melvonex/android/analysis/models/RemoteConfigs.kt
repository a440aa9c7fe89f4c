/*
 * Wraps remote config JSON; a missing segmentino_users_only key gives null, not false.
 */
package com.melvonex.android.analysis.models

import com.google.gson.annotations.SerializedName as FieldName

data class RemoteConfigs(
    val configs: RemoteConfig
) {
    data class RemoteConfig(
        @FieldName("segmentino_users_only")
        val segmentinoUsersOnly: Boolean?
    )
}
