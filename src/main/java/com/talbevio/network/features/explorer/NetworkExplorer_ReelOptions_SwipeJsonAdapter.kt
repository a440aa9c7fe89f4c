/*
 * Maps NetworkExplorer.ReelOptions.Swipe to and from a JSON object whose only known key is "text".
 * Reading fills text from that key, skips any other name together with its value, and leaves text
 * null when the key is missing. Writing emits just the "text" pair.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkExplorer_ReelOptions_SwipeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkExplorer.ReelOptions.Swipe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  /**
   * The loop stops at the end of the object, so endObject afterwards consumes the closing brace; a
   * nested object under an unknown key is skipped whole by skipValue.
   */
  override fun fromJson(reader: JsonReader): NetworkExplorer.ReelOptions.Swipe {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkExplorer.ReelOptions.Swipe(
        text = text
    )
  }

  /**
   * Calling this with null throws, so callers that may pass null need the nullSafe wrapper named
   * in the message.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkExplorer.ReelOptions.Swipe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * 55 = 21 + 33 for "NetworkExplorer.ReelOptions.Swipe" + 1.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NetworkExplorer.ReelOptions.Swipe")
      .append(')')
  }
}
