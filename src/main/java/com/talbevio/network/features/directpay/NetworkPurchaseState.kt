/*
 * Holds a purchase-status reply: an optional message and a nullable purchase_state flag, read as
 * isPurchased.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPurchaseState(
    @Json(name = "message") val message: String?,
    @Json(name = "purchase_state") val isPurchased: Boolean?,
)
