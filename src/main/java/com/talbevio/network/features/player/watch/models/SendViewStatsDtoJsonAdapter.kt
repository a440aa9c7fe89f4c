/*
 * Reads and writes the watch-stats response for Moshi, delegating the nested "visitpost" object to
 * the VisitPost adapter resolved from the given Moshi. Every other key is skipped, so extra keys
 * in the response do not change the result.
 */
package com.talbevio.network.features.player.watch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class SendViewStatsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendViewStatsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visitpost")

  private val visitPostAdapter: JsonAdapter<VisitPost?> = moshi.adapter(VisitPost::class.java,
      emptySet(), "visitPost")

  /**
   * Capacity 38 matches "GeneratedJsonAdapter(SendViewStatsDto)": 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SendViewStatsDto").append(')') }

  override fun fromJson(reader: JsonReader): SendViewStatsDto {
    // Stays null when the key is missing, and a repeated key keeps only its last value.
    var visitPost: VisitPost? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> visitPost = visitPostAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendViewStatsDto(
        visitPost = visitPost
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendViewStatsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visitpost")
    visitPostAdapter.toJson(writer, value_.visitPost)
    writer.endObject()
  }
}
