/*
 * Reads and writes an ExclusiveDto as a JSON object whose only known key is the boolean
 * "is_active", mapped to the isActive property. Reading skips every other key, so an object
 * without "is_active" produces an ExclusiveDto with isActive null.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExclusiveDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ExclusiveDto?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_active")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isActive")

  override fun toJson(writer: JsonWriter, value: ExclusiveDto?) {
    // Writing a null ExclusiveDto is rejected; the adapter must be wrapped with nullSafe to write
    // a nullable value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_active")
    booleanAdapter.toJson(writer, value.isActive)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ExclusiveDto {
    reader.beginObject()
    var isActive: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isActive = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExclusiveDto(
        isActive = isActive
    )
  }

  /**
   * Capacity 34 is 21 + 12 + 1, the exact label length.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ExclusiveDto").append(')')
    }
}
