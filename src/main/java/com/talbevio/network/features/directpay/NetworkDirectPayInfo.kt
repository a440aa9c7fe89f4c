/*
 * Moshi models for the QR payment info response, mapping snake_case JSON keys onto Kotlin property
 * names. Every property is nullable, so absent keys decode to null. The nested classes mirror the
 * JSON: guide text, a QR image with buttons, a check URL and a separate netbox block.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDirectPayInfo(
    @param:Json(name = "login_type")
    val loginType: String?,
    @Json(name = "title") val title: String?,
    @param:Json(name = "section_text") val guide: NetworkGuide?,
    @param:Json(name = "section_img") val payInfo: NetworkPayInfo?,
    @Json(name = "extra") val confirmInfo: NetworkConfirmInfo?,
    @param:Json(name = "netbox_data") val netBoxPayInfo: NetBoxPayInfo?,
) {
    @JsonClass(generateAdapter = true)
    data class NetworkGuide(
        @Json(name = "text") val purchaseWays: List<NetworkPurchaseWay>?,
    ) {
        @JsonClass(generateAdapter = true)
        data class NetworkPurchaseWay(
            @Json(name = "title") val title: String?,
            @Json(name = "description") val steps: List<String>?,
        )
    }

    @JsonClass(generateAdapter = true)
    data class NetworkPayInfo(
        @param:Json(name = "img") val image: NetworkImage?,
        @Json(name = "btns") val buttons: List<NetworkButton>?,
    ) {
        @JsonClass(generateAdapter = true)
        data class NetworkImage(
            @param:Json(name = "value") val base64EncodedQrCodeImage: String?,
        )

        @JsonClass(generateAdapter = true)
        data class NetworkButton(
            @param:Json(name = "link_text") val title: String?,
            @param:Json(name = "link_key") val url: String?,
            @param:Json(name = "link_desc") val description: String?,
            @param:Json(name = "link_timer") val refreshTimeInSec: Int?,
        )
    }

    @JsonClass(generateAdapter = true)
    data class NetworkConfirmInfo(
        @param:Json(name = "check_url") val checkUrl: String?,
    )

    @JsonClass(generateAdapter = true)
    data class NetBoxPayInfo(
        @Json(name = "userId") val userId: String?,
        @Json(name = "purchaseToken") val purchaseToken: String?,
        @Json(name = "identifier") val identifier: String?,
        @Json(name = "payload") val payload: String?,
    )
}
