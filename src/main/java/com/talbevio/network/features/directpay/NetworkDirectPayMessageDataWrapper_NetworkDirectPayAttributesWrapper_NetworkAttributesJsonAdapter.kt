/*
 * Reads and writes the nested attributes object, whose only known field is the string "message".
 * It uses Moshi's String adapter for that field. Unknown names are skipped along with their
 * values, so extra fields don't stop parsing. toJson always writes "message" and nothing else.
 */
package com.talbevio.network.features.directpay

import com.talbevio.network.features.directpay.NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDirectPayMessageDataWrapper_NetworkDirectPayAttributesWrapper_NetworkAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDirectPayAttributesWrapper.NetworkAttributes>() {
  /**
   * selectName matches "message" to index 0 and returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  public override fun fromJson(reader: JsonReader):
      NetworkDirectPayAttributesWrapper.NetworkAttributes {
    // Left null if "message" is missing, so {"other":1} gives NetworkAttributes(message = null).
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate "message" replaces the earlier one.
        0 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDirectPayAttributesWrapper.NetworkAttributes(
        message = message
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: NetworkDirectPayAttributesWrapper.NetworkAttributes?): Unit {
    // Null input is rejected rather than written as JSON null, so callers that need null must wrap
    // this adapter first.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(108) {
      append("GeneratedJsonAdapter").append('(').append("NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper.NetworkAttributes").append(')') }
}
