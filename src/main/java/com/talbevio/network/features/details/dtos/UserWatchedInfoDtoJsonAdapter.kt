/*
 * Converts UserWatchedInfoDto to and from a JSON object that mixes field types, so it gets a
 * separate Moshi adapter for booleans, strings and integers. fromJson dispatches on each key's
 * index in options and sends the value to the matching adapter. toJson writes is_watch, text and
 * percent in that order using the same adapters.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserWatchedInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserWatchedInfoDto>() {
  /**
   * Index 0 selects the boolean adapter, 1 the string adapter and 2 the integer adapter in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_watch", "text", "percent")

  /**
   * javaObjectType asks for the boxed Boolean type, so the adapter's value type can hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isWatch")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * The boxed Integer type lets a missing percent stay null instead of becoming a primitive zero.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "percent")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserWatchedInfoDto").append(')') }

  override fun fromJson(reader: JsonReader): UserWatchedInfoDto {
    var isWatch: Boolean? = null
    var text: String? = null
    var percent: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isWatch = booleanAdapter.fromJson(reader)
        1 -> text = stringAdapter.fromJson(reader)
        // If percent appears twice, the later value replaces the earlier one.
        2 -> percent = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, name and value, so extra server fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the three fields not found in the object is passed on as null.
    return UserWatchedInfoDto(
        isWatch = isWatch,
        text = text,
        percent = percent
    )
  }

  override fun toJson(writer: JsonWriter, value: UserWatchedInfoDto?) {
    // Only a null DTO fails; null fields are still written with their key.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_watch")
    booleanAdapter.toJson(writer, value.isWatch)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("percent")
    integerAdapter.toJson(writer, value.percent)
    writer.endObject()
  }
}
