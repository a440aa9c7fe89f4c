package com.melvonex.app.features.tracking.entities

import B8.JsonDeserialize
import B8.JsonName
import com.melvonex.app.features.tracking.WebEngageTrackingInfoDeserializer

/**
 * Parsing goes through WebEngageTrackingInfoDeserializer, not field-by-field JSON mapping; the
 * JsonName annotations map the snake_case keys.
 */
@JsonDeserialize(WebEngageTrackingInfoDeserializer::class)
data class WebEngageTrackingInfo(
    val event: String?,
    val state: String?,
    val price: Int?,
    @field:JsonName("package_id") val packageId: Int?,
    @field:JsonName("gateway_id") val gatewayId: Int?,
    val voucher: String?,
    val store: String?,
    @field:JsonName("purchase_state") val purchaseState: String?
)
