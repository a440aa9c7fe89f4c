/*
 * Moshi model of one subscription package in the package list response. Every field and nested
 * object is nullable, so a key missing from the JSON becomes null instead of failing the parse.
 */
package com.talbevio.network.features.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin names price, logoUrl and qrCodeUrl differ from their JSON keys, so the Json
 * annotations alone set the wire names.
 */
@JsonClass(generateAdapter = true)
data class NetworkSubscription(
    @Json(name = "id")
    val id: String?,

    @Json(name = "title")
    val title: Title?,

    @Json(name = "fee")
    val price: Price?,

    @Json(name = "discount")
    val discount: Discount?,

    @Json(name = "logo_name")
    val logoUrl: String?,

    @Json(name = "qrcode")
    val qrCodeUrl: String?,

    @Json(name = "payment_link")
    val paymentLink: String?

) {

    @JsonClass(generateAdapter = true)
    data class Title(
        @Json(name = "main")
        val main: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Price(
        @Json(name = "main")
        val main: Int?,

        @Json(name = "old")
        val old: Int?,

        @Json(name = "currency_symbol")
        val currencySymbol: String?
    )

    @JsonClass(generateAdapter = true)
    data class Discount(
        @Json(name = "text")
        val text: String?,
    )


}
