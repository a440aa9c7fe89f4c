/*
 * Converts the attributes wrapper to and from a JSON object with a single "attributes" key. The
 * nested object is handed to the adapter Moshi supplies for NetworkAttributes. Reading loops over
 * the object's names, keeps the "attributes" value and skips everything else. Writing always emits
 * that one key.
 */
package com.talbevio.network.features.directpay

import com.talbevio.network.features.directpay.NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDirectPayMessageDataWrapper_NetworkDirectPayAttributesWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDirectPayAttributesWrapper>() {
  /**
   * selectName returns index 0 for "attributes" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<NetworkDirectPayAttributesWrapper.NetworkAttributes>
      = moshi.adapter<NetworkDirectPayAttributesWrapper.NetworkAttributes>(NetworkDirectPayAttributesWrapper.NetworkAttributes::class.java, emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): NetworkDirectPayAttributesWrapper {
    // Stays null when the key is absent, so {} yields a wrapper whose attributes is null.
    var attributes: NetworkDirectPayAttributesWrapper.NetworkAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the later value replaces the earlier one.
        0 -> attributes = attributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDirectPayAttributesWrapper(
        attributes = attributes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkDirectPayAttributesWrapper?)
      {
    // A null wrapper is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter").append('(').append("NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper").append(')') }
}
