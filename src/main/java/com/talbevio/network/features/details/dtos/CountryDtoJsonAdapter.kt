/*
 * Converts a CountryDto to and from a JSON object keyed "title" and "title_en", reading keys one
 * by one into locals and building the DTO after the closing brace. One String adapter from the
 * given Moshi serves both keys.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryDto?>() {
  /**
   * Position sets selectName's result: "title" is 0, "title_en" is 1, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "title_en")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toJson(writer: JsonWriter, value: CountryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("title_en")
    stringAdapter.toJson(writer, value.titleEn)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CountryDto {
    reader.beginObject()
    var title: String? = null
    var titleEn: String? = null
    // A missing key leaves its field null, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> titleEn = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CountryDto(
        title = title,
        titleEn = titleEn
    )
  }

  /**
   * Capacity 32 fits the 21 + 10 + 1 characters appended.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CountryDto").append(')')
    }
}
