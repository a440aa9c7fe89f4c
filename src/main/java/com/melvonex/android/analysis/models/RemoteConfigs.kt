package com.melvonex.android.analysis.models

import json.FieldName

data class RemoteConfigs(
    val configs: RemoteConfig
) {
    data class RemoteConfig(
        @FieldName("segmentino_users_only")
        val segmentinoUsersOnly: Boolean?
    )
}
