package com.melvonex.app.features.tracking.entities

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.melvonex.app.features.tracking.WebEngageTrackingInfoDeserializer

/**
 * Parsing goes through WebEngageTrackingInfoDeserializer, not field-by-field JSON mapping; the
 * SerializedName annotations map the snake_case keys.
 */
@JsonAdapter(WebEngageTrackingInfoDeserializer::class)
data class WebEngageTrackingInfo(
    val event: String?,
    val state: String?,
    val price: Int?,
    @field:SerializedName("package_id") val packageId: Int?,
    @field:SerializedName("gateway_id") val gatewayId: Int?,
    val voucher: String?,
    val store: String?,
    @field:SerializedName("purchase_state") val purchaseState: String?
)
