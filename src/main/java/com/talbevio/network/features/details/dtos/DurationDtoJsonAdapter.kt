/*
 * Maps a DurationDto to and from a JSON object with an integer "value" key and a string "text"
 * key, each handled by its own adapter from the given Moshi. Reading loops over the object's keys
 * into locals, ignores unknown ones, and builds the DTO once endObject has consumed the closing
 * brace.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DurationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DurationDto?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "text")

  /**
   * Int::class.javaObjectType is the boxed Integer, so the adapter's type admits null like the
   * value property.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toJson(writer: JsonWriter, value: DurationDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    integerAdapter.toJson(writer, value.value)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DurationDto {
    reader.beginObject()
    var value: Int? = null
    var text: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = integerAdapter.fromJson(reader)
        1 -> text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DurationDto(
        value = value,
        text = text
    )
  }

  /**
   * Capacity 33 equals 21 + 11 + 1, the length of the label built.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DurationDto").append(')')
    }
}
