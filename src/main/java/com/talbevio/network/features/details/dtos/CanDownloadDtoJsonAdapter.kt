/*
 * Converts CanDownloadDto to and from JSON. fromJson maps "enable" and "text" by their index in
 * options to a Boolean or String adapter and skips other keys, while toJson writes both keys back
 * in that order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CanDownloadDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CanDownloadDto>() {
  /**
   * selectName returns 0 for "enable" and 1 for "text", which matches the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enable", "text")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isDownloadEnabled")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  /**
   * Absent keys stay null, so {} yields CanDownloadDto(null, null), and a repeated key keeps its
   * last value.
   */
  public override fun fromJson(reader: JsonReader): CanDownloadDto {
    var isDownloadEnabled: Boolean? = null
    var text: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isDownloadEnabled = booleanAdapter.fromJson(reader)
        1 -> text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CanDownloadDto(
        isDownloadEnabled = isDownloadEnabled,
        text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CanDownloadDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    booleanAdapter.toJson(writer, value_.isDownloadEnabled)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact result length, 21 + 14 + 1.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CanDownloadDto").append(')') }
}
