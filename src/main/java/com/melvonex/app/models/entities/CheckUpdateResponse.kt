/*
 * Holds the update-check response as Gson maps it, where the JSON keys android, firebase,
 * webengage, trackerabtest and icon_list fill properties with different names. Every property is
 * nullable, so a section missing from the JSON reads as null.
 */
package com.melvonex.app.models.entities

import com.google.gson.annotations.SerializedName
import com.melvonex.app.features.tracking.entities.WebEngageConfig
import com.melvonex.app.features.update.entities.FirebaseConfig
import com.talbevio.network.features.update.AppConfig

data class CheckUpdateResponse(
    @SerializedName("update")
    val update: ListDataItem.AppUpdate?,
    @SerializedName("firebase")
    val firebaseConfig: FirebaseConfig? = null,
    @SerializedName("appConfig")
    val appConfig: AppConfig?,
    @SerializedName("android")
    val mobileConfig: MobileConfig?,
    @SerializedName("webengage")
    val webEngage: WebEngageConfig?,
    @SerializedName("trackerabtest")
    val trackerAbTest: String?,
    @SerializedName("icon_list")
    val iconsList: IconsList?,
)
