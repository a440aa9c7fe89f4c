/*
 * Reads and writes ThumbnailsDto as a JSON object with three string fields, and one string adapter
 * taken from Moshi handles each of them. fromJson looks up each key by its index in options and
 * collects the values into locals before building the DTO. toJson emits every key in the same
 * order, even when the value is null.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThumbnailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbnailsDto>() {
  /**
   * Each position lines up with a when branch below: 0 is small, 1 is medium and 2 is large.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("movie_img_s", "movie_img_m",
      "movie_img_b")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "small")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ThumbnailsDto").append(')') }

  override fun fromJson(reader: JsonReader): ThumbnailsDto {
    var small: String? = null
    var medium: String? = null
    var large: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the value read earlier, so the last one wins.
        0 -> small = stringAdapter.fromJson(reader)
        1 -> medium = stringAdapter.fromJson(reader)
        2 -> large = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue is needed after skipName, or the unread value would be taken as the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the JSON leave their fields at null.
    return ThumbnailsDto(
        small = small,
        medium = medium,
        large = large
    )
  }

  override fun toJson(writer: JsonWriter, value: ThumbnailsDto?) {
    if (value == null) {
      // A null DTO throws here; null properties are written through stringAdapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("movie_img_s")
    stringAdapter.toJson(writer, value.small)
    writer.name("movie_img_m")
    stringAdapter.toJson(writer, value.medium)
    writer.name("movie_img_b")
    stringAdapter.toJson(writer, value.large)
    writer.endObject()
  }
}
