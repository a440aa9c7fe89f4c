/*
 * Reads and writes ScheduleDto as a JSON object with optional "text" and "icon" keys, using one
 * shared nullable String delegate for both. Unknown keys are skipped, missing keys stay null, and
 * a repeated key keeps its last value. Writing always emits both names in the same order.
 */
package com.talbevio.network.features.vitrine.rows.headerslider

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduleDto>() {
  /**
   * The indices 0 and 1 returned by selectName correspond to the branches in fromJson, so this
   * order must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "icon")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun fromJson(reader: JsonReader): ScheduleDto {
    reader.beginObject()
    var text: String? = null
    var icon: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> icon = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScheduleDto(
        text = text,
        icon = icon
    )
  }

  /**
   * A null schedule throws here, so callers must use a nullSafe wrapper to write null.
   */
  override fun toJson(writer: JsonWriter, `value`: ScheduleDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  /**
   * The capacity of 33 is 21 for the prefix, 11 for "ScheduleDto" and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ScheduleDto").append(')') }
}
