/*
 * Account info as read from JSON: an icon part with avatar image links in three sizes plus a
 * SubscriptionState, and a state part holding a description text. Every field is nullable, so the
 * adapters in this package leave null for any absent key rather than failing. The @Json names map
 * short wire keys such as pic, s, m, b and descr onto the properties.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import subscription.SubscriptionState

@JsonClass(generateAdapter = true)
data class NetworkAccountInfo(
    @Json(name = "profile_icon_info") val iconInfo: IconInfo?,
    @Json(name = "profile_state_info") val stateInfo: StateInfo?
) {

    @JsonClass(generateAdapter = true)
    data class IconInfo(
        @Json(name = "pic") val avatar: Image?,
        @Json(name = "type") val subscriptionState: SubscriptionState?,
    ) {

        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "s") val smallUrl: String?,
            @Json(name = "m") val mediumUrl: String?,
            @Json(name = "b") val largeUrl: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class StateInfo(
        @Json(name = "descr") val description: NetworkDescription?
    ) {

        @JsonClass(generateAdapter = true)
        data class NetworkDescription(
            @Json(name = "text") val text: String?
        )
    }
}
