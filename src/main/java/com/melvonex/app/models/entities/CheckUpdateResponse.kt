package com.melvonex.app.models.entities

import B8.c_2
import L.p_2
import com.melvonex.app.features.tracking.entities.WebEngageConfig
import com.melvonex.app.features.update.entities.FirebaseConfig
import com.talbevio.network.features.update.AppConfig

/**
 * Only firebaseConfig defaults to null, so it alone may be left out when constructing; every other
 * nullable field must be passed, and trackerAbTest stays a raw String.
 */
@p_2
data class CheckUpdateResponse(
    @c_2("update")
    val update: ListDataItem.AppUpdate?,
    @c_2("firebase")
    val firebaseConfig: FirebaseConfig? = null,
    @c_2("appConfig")
    val appConfig: AppConfig?,
    @c_2("android")
    val mobileConfig: MobileConfig?,
    @c_2("webengage")
    val webEngage: WebEngageConfig?,
    @c_2("trackerabtest")
    val trackerAbTest: String?,
    @c_2("icon_list")
    val iconsList: IconsList?,
)
