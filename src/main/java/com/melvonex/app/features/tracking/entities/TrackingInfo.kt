/*
 * Tracking record built from JSON by the custom deserializer named in @JsonAdapter, not by Gson's
 * default reflection. Every field is nullable, and the enum constants are mapped to lowercase JSON
 * strings.
 */
package com.melvonex.app.features.tracking.entities

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.melvonex.app.features.tracking.TrackingInfoDeserializer

@Keep
@JsonAdapter(TrackingInfoDeserializer::class)
data class TrackingInfo(
  val type: Type?,
  val key: String?,
  val currency: Currency?,
  val fee: String?,
  val json: String? = null,
  @SerializedName("payment_info")
  val paymentInfo: Map<String, String>? = null,
) {
  /**
   * Marks whether the record is a payment or an event.
   */
  enum class Type {
    @SerializedName("payment")
    PAYMENT,
    @SerializedName("event")
    EVENT
  }

  enum class Currency {
    @SerializedName("irr")
    IRR,
    @SerializedName("usd")
    USD
  }
}
