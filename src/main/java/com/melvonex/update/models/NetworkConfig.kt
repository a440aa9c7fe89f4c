/*
 * Describes the remote configuration JSON as nested data classes that Moshi decodes through
 * generated adapters, with each @Json name giving the key a property reads from. Top-level
 * sections and almost all fields are nullable, so a missing key yields null and callers must
 * choose their own default. Only Update adds behaviour: small checks on its URLs and display type.
 * The icon bar is the one place where some keys are required.
 */
package com.melvonex.update.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkConfig(
    @Json(name = "update") val update: Update?,
    @Json(name = "appConfig") val config: Config?,
    @Json(name = "androidtv") val tvConfig: TvConfig?,
    @Json(name = "android") val mobileConfig: MobileConfig?,
    @Json(name = "firebase") val firebase: Firebase?,
    @Json(name = "trackerabtest") val trackerAbTest: String?,
    @Json(name = "icon_list") val iconsList: IconsList?,
) {
    @JsonClass(generateAdapter = true)
    data class Firebase(@Json(name = "topic") val topics: List<String>?)


    /**
     * Every flag here is a nullable Boolean, so absent, explicit null and false stay
     * distinguishable; "de" and "deEnable" are separate keys decoded independently.
     */
    @JsonClass(generateAdapter = true)
    data class Config(
        @Json(name = "lang") val language: String?,
        @Json(name = "metrixEnable") val isMetrixEnable: Boolean?,
        @Json(name = "branchEnable") val isBranchEnable: Boolean?,
        @Json(name = "adjustEnable") val isAdjustEnable: Boolean?,
        @Json(name = "loginUrl") val loginUrl: String?,
        @Json(name = "paymentLogMinStatus") val paymentLogMinStatus: String?,
        @Json(name = "rate") val rateEnabled: Boolean?,
        @Json(name = "afcn") val afcn: String?,
        @Json(name = "tvEnable") val tvEnable: Boolean?,
        @Json(name = "de") val de: Boolean?,
        @Json(name = "deEnable") val debugEnabled: Boolean?,
        @Json(name = "wish") val bookmarkEnabled: Boolean?,
        @Json(name = "searchEnable") val searchEnabled: Boolean?,
        @Json(name = "castEnable") val castEnabled: Boolean?,
        @Json(name = "glanceEnable") val exploreEnabled: Boolean?,
    )

    /**
     * Both "changelog" and "change_log" are decoded into separate fields, and nothing in this
     * class prefers one over the other.
     */
    @JsonClass(generateAdapter = true)
    data class Update(
        @Json(name = "auto_install") val isAutoInstall: Boolean?,
        @Json(name = "install_notify") val shouldNotifyInstall: Boolean?,
        @Json(name = "version") val version: String?,
        @Json(name = "file_url") val fileUrl: String?,
        @Json(name = "store_url") val storeUrl: String?,
        @Json(name = "file_hash") val fileHash: String?,
        @Json(name = "changelog") val changelog: String?,
        @Json(name = "change_log") val changeLog: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_type") val showType: ShowType?,
        @Json(name = "force_update") val forceUpdate: Boolean?,
    ) {
        fun hasFileUrl(): Boolean {
            // The null check comes first so the smart cast allows isNotEmpty; an empty string
            // counts as no URL, e.g. "" gives false and "x" gives true.
            return fileUrl != null && fileUrl.isNotEmpty()
        }

        fun isHeader(): Boolean {
            // A null showType and UNKNOWN both give false here.
            return showType == ShowType.HEADER
        }

        fun hasStoreUrl(): Boolean {
            return storeUrl != null && storeUrl.isNotEmpty()
        }

        // UNKNOWN has no @Json name, so it matches only the literal JSON string "UNKNOWN". Under
        // Moshi's default enum handling, an unlisted value such as "banner" fails decoding rather
        // than mapping to UNKNOWN.
        enum class ShowType {
            @Json(name = "header")
            HEADER,

            @Json(name = "alert")
            ALERT,
            UNKNOWN,
        }
    }

    @JsonClass(generateAdapter = true)
    data class MobileConfig(
        @Json(name = "v2_movieone") val newOneUiEnabled: Boolean?,
        @Json(name = "hqi") val useHighQualityImages: Boolean?,
        @Json(name = "google_login") val googleLogin: Boolean?,
    )

    /**
     * Shares its first three keys with MobileConfig and adds two login flags for the TV build.
     */
    @JsonClass(generateAdapter = true)
    data class TvConfig(
        @Json(name = "v2_movieone") val newOneUiEnabled: Boolean?,
        @Json(name = "hqi") val useHighQualityImages: Boolean?,
        @Json(name = "google_login") val googleLogin: Boolean?,
        @Json(name = "netbox_login") val netboxLogin: Boolean?,
        @Json(name = "v2_directlogin") val newDirectLogin: Boolean?,
    )


    @JsonClass(generateAdapter = true)
    data class IconsList(
        @Json(name = "splash") val splashIcon: String?,
        @Json(name = "icon_bar") val iconBar: IconBar?,
    ) {
        /**
         * The three *_light fields are non-null. The generated adapter therefore throws if any of
         * those keys is missing or null, which fails decoding of the whole payload.
         */
        @JsonClass(generateAdapter = true)
        data class IconBar(
            @Json(name = "vitrin") val vitrineIcon: String?,
            @Json(name = "vitrin_colored") val vitrineColoredIcon: String?,
            @Json(name = "vitrin_light") val vitrineLightIcon: String,
            @Json(name = "category") val categoryIcon: String?,
            @Json(name = "category_colored") val categoryColoredIcon: String?,
            @Json(name = "category_light") val categoryLightIcon: String,
            @Json(name = "mine") val mineIcon: String?,
            @Json(name = "mine_colored") val mineColoredIcon: String?,
            @Json(name = "mine_light") val mineLightIcon: String,
        )
    }
}
