/*
 * Moshi adapter for the Title nested object, whose only key is main. fromJson scans the object,
 * keeps main and skips every other key. toJson writes an object with that one key.
 */
package com.talbevio.network.features.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSubscription_TitleJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkSubscription.Title>() {
  private val options: JsonReader.Options = JsonReader.Options.of("main")

  /**
   * This mainAdapter handles a String, unlike the Int adapter of the same name in the Price
   * adapter.
   */
  private val mainAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "main")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkSubscription.Title").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkSubscription.Title {
    var main: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> main = mainAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkSubscription.Title(
        main = main
    )
  }

  /**
   * A null Title is rejected rather than written as JSON null, while main itself is passed through
   * even when null.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkSubscription.Title?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main")
    mainAdapter.toJson(writer, value_.main)
    writer.endObject()
  }
}
