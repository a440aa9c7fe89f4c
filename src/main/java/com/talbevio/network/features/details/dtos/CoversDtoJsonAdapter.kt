/*
 * Reads and writes a CoversDto as a JSON object with "horizontal" and "vertical" string keys,
 * using one shared String adapter for both. Reading fills two locals while walking the object and
 * builds the DTO only after endObject consumes the closing brace.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoversDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CoversDto?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("horizontal", "vertical")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "horizontal")

  override fun toJson(writer: JsonWriter, value: CoversDto?) {
    // Writing a null CoversDto is rejected here, so callers holding a nullable value need the
    // adapter's nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("horizontal")
    stringAdapter.toJson(writer, value.horizontal)
    writer.name("vertical")
    stringAdapter.toJson(writer, value.vertical)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CoversDto {
    reader.beginObject()
    var horizontal: String? = null
    var vertical: String? = null
    while (reader.hasNext()) {
      // Index 0 is "horizontal" and 1 is "vertical" per the options order; -1 means any other key,
      // whose name and value are both skipped.
      when (reader.selectName(options)) {
        0 -> horizontal = stringAdapter.fromJson(reader)
        1 -> vertical = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoversDto(
        horizontal = horizontal,
        vertical = vertical
    )
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CoversDto").append(')')
    }
}
