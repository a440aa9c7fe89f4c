/*
 * Reads and writes NetworkWatchIspMessage as a JSON object with the keys "text", "description" and
 * "logo", all decoded by one shared nullable String delegate. Reading assigns each recognised key
 * to its variable, skips the rest, and leaves absent keys null.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkWatchIspMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkWatchIspMessage>() {
  /**
   * Positions 0 to 2 match the when branches: "text" goes to title, "description" to description
   * and "logo" to iconUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "description", "logo")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * A duplicate key simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): NetworkWatchIspMessage {
    reader.beginObject()
    var title: String? = null
    var description: String? = null
    var iconUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        2 -> iconUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkWatchIspMessage(
        title = title,
        description = description,
        iconUrl = iconUrl
    )
  }

  /**
   * A null message throws, so a nullSafe wrapper is needed to write null. Otherwise all three
   * names are always written, with the same key renaming used when reading.
   */
  override fun toJson(writer: JsonWriter, `value`: NetworkWatchIspMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("logo")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.endObject()
  }

  /**
   * The capacity of 44 is 21 for the prefix, 22 for "NetworkWatchIspMessage" and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("NetworkWatchIspMessage").append(')') }
}
