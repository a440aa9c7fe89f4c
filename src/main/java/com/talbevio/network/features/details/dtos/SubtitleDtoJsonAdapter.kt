/*
 * Converts SubtitleDto to and from JSON, delegating each field to an adapter from the Moshi
 * instance. The list field uses a parameterized List<Subtitle> type, so decoding each array
 * element falls to whatever adapter Moshi resolves for Subtitle. fromJson accepts keys in any
 * order, ignores unknown ones and leaves absent fields null. toJson writes enable, text and data
 * in that order. A null top-level value is rejected, while null fields are handed to their
 * adapters.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
public class SubtitleDtoJsonAdapter(moshi: Moshi): JsonAdapter<SubtitleDto>() {
  /**
   * Indices 0, 1 and 2 select enable, text and data in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enable", "text", "data")

  /**
   * The boxed Boolean type lets an absent or null flag stay null instead of defaulting to false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enable")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Building List<Subtitle> at runtime is required because a plain List class would lose the
   * element type, and Moshi could not decode the entries.
   */
  private val nullableListOfSubtitleAdapter: JsonAdapter<List<SubtitleDto.Subtitle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubtitleDto.Subtitle::class.java),
      emptySet(), "subtitleList")

  /**
   * 33 = 21-character prefix + 11 for SubtitleDto + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SubtitleDto").append(')') }

  public override fun fromJson(reader: JsonReader): SubtitleDto {
    var enable: Boolean? = null
    var text: String? = null
    var subtitleList: List<SubtitleDto.Subtitle>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enable = nullableBooleanAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        // An empty array yields an empty list, while a missing data key leaves subtitleList null,
        // so callers must treat the two differently.
        2 -> subtitleList = nullableListOfSubtitleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value keeps the reader aligned even when an unknown key holds a
          // nested array or object.
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed so that a parent adapter reading this object resumes at
    // its own next key.
    reader.endObject()
    return SubtitleDto(
        enable = enable,
        text = text,
        subtitleList = subtitleList
    )
  }

  public override fun toJson(writer: JsonWriter, value: SubtitleDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written regardless of value, so nulls depend on the writer's null-serialization
    // setting.
    writer.beginObject()
    writer.name("enable")
    nullableBooleanAdapter.toJson(writer, value.enable)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("data")
    // The list is written back under the JSON key data, not under the property name subtitleList.
    nullableListOfSubtitleAdapter.toJson(writer, value.subtitleList)
    writer.endObject()
  }
}
