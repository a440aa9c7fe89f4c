/*
 * Moshi adapter for the Discount nested object, which Moshi resolves when
 * NetworkSubscriptionJsonAdapter asks for a Discount adapter. fromJson keeps only the text key and
 * skips any other key. toJson writes an object that holds just text.
 */
package com.talbevio.network.features.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSubscription_DiscountJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkSubscription.Discount>() {
  /**
   * With a single option, selectName yields 0 for text and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetworkSubscription.Discount").append(')')
  }

  /**
   * An empty object, or one that lacks text, yields Discount(text = null).
   */
  override fun fromJson(reader: JsonReader): NetworkSubscription.Discount {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkSubscription.Discount(
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSubscription.Discount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The text key is always written, and its value passes through textAdapter even when it is
    // null.
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
