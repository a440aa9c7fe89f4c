/*
 * Reads and writes a NetworkBookmarkToggle as a JSON object with the keys "message" and "status".
 * The status is decoded through Moshi's adapter for the nested enum, so the strings declared on
 * its constants pick the value. fromJson accepts keys in any order and ignores unknown ones.
 * toJson writes both keys in a fixed order and throws on a null toggle.
 */
package com.talbevio.network.features.bookmark.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("NAME_SHADOWING", "DEPRECATION")
public class NetworkBookmarkToggleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkBookmarkToggle>() {
  /**
   * In fromJson's when, index 0 selects message and index 1 selects status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val statusAdapter: JsonAdapter<NetworkBookmarkToggle.BookmarkStatus> =
      moshi.adapter(NetworkBookmarkToggle.BookmarkStatus::class.java, emptySet(), "status")

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: NetworkBookmarkToggle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NetworkBookmarkToggle {
    var message: String? = null
    var status: NetworkBookmarkToggle.BookmarkStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader)
        1 -> status = statusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, even a nested object, are consumed, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkBookmarkToggle(
      message = message,
      status = status
    )
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkBookmarkToggle").append(')')
    }
}
