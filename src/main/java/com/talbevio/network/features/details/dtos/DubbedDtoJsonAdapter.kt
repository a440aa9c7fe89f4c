/*
 * Maps a DubbedDto to and from a JSON object with a boolean "enable" key and a string "text" key,
 * each decoded by its own adapter from the given Moshi. Reading collects values in locals, skips
 * unknown keys, and constructs the DTO after the object ends.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DubbedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DubbedDto?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enable", "text")

  /**
   * The boxed Boolean class is requested so the adapter's type admits null, matching the nullable
   * enable property.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enable")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toJson(writer: JsonWriter, value: DubbedDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    booleanAdapter.toJson(writer, value.enable)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DubbedDto {
    reader.beginObject()
    var enable: Boolean? = null
    var text: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key absent from the input leaves its local null, and a repeated key overwrites the
        // earlier value.
        0 -> enable = booleanAdapter.fromJson(reader)
        1 -> text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DubbedDto(
        enable = enable,
        text = text
    )
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DubbedDto").append(')')
    }
}
