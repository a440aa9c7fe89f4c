/*
 * Converts ThumbPlayDto to and from a JSON object with three string fields, and one string adapter
 * from the Moshi instance serves all of them. fromJson matches keys by their position in the
 * options list. toJson always writes all three keys in a fixed order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThumbPlayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbPlayDto>() {
  /**
   * The order here sets the when branches in fromJson: index 0 is small, 1 is medium and 2 is
   * large.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumbplay_img_s",
      "thumbplay_img_m", "thumbplay_img_b")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "small")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ThumbPlayDto").append(')') }

  override fun fromJson(reader: JsonReader): ThumbPlayDto {
    var small: String? = null
    var medium: String? = null
    var large: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears more than once, the last value read overwrites the earlier ones.
        0 -> small = stringAdapter.fromJson(reader)
        1 -> medium = stringAdapter.fromJson(reader)
        2 -> large = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value unread, so skipValue consumes it before the loop
          // checks hasNext again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its field null instead of failing.
    return ThumbPlayDto(
        small = small,
        medium = medium,
        large = large
    )
  }

  override fun toJson(writer: JsonWriter, value: ThumbPlayDto?) {
    if (value == null) {
      // Only a null DTO is rejected; null fields inside it go to stringAdapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbplay_img_s")
    stringAdapter.toJson(writer, value.small)
    writer.name("thumbplay_img_m")
    stringAdapter.toJson(writer, value.medium)
    writer.name("thumbplay_img_b")
    stringAdapter.toJson(writer, value.large)
    writer.endObject()
  }
}
