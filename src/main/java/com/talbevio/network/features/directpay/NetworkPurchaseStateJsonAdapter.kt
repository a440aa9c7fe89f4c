/*
 * Maps NetworkPurchaseState to and from JSON, pairing the "message" key with message and
 * "purchase_state" with isPurchased. Reading fills both locals in one pass over the object and
 * leaves absent keys null. Writing emits both keys in a fixed order.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPurchaseStateJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPurchaseState>() {
  /**
   * Order matters: selectName returns 0 for "message" and 1 for "purchase_state", matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "purchase_state")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts JSON null, unlike the
   * primitive one.
   */
  private val isPurchasedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPurchased")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("NetworkPurchaseState").append(')') }

  override fun fromJson(reader: JsonReader): NetworkPurchaseState {
    var message: String? = null
    var isPurchased: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader)
        1 -> isPurchased = isPurchasedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"purchase_state":true} becomes message = null, isPurchased = true.
    return NetworkPurchaseState(
        message = message,
        isPurchased = isPurchased
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkPurchaseState?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("purchase_state")
    isPurchasedAdapter.toJson(writer, value_.isPurchased)
    writer.endObject()
  }
}
