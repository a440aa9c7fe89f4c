package com.melvonex.app.features.tracking.entities

import B8.DeserializeUsing
import B8.FieldName
import L.Keep2
import com.melvonex.app.features.tracking.TrackingInfoDeserializer

/**
 * Parsing goes through TrackingInfoDeserializer, not the default field mapping.
 */
@Keep2
@DeserializeUsing(TrackingInfoDeserializer::class)
data class TrackingInfo(
  val type: Type?,
  val key: String?,
  val currency: Currency?,
  val fee: String?,
  val json: String? = null,
  @FieldName("payment_info")
  val paymentInfo: Map<String, String>? = null,
) {
  enum class Type {
    /**
     * Enum constants map from lowercase wire values such as payment and irr.
     */
    @FieldName("payment")
    PAYMENT,
    @FieldName("event")
    EVENT
  }

  enum class Currency {
    @FieldName("irr")
    IRR,
    @FieldName("usd")
    USD
  }
}
