/*
 * Reads and writes OnlineCinemaMessageDto. fromJson walks the object's keys, reads text and icon
 * through one String adapter and skips any other key. toJson writes text and then icon, and throws
 * if the whole value is null.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnlineCinemaMessageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnlineCinemaMessageDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "icon")

  /**
   * A single String adapter serves both text and icon, because both properties have the type
   * String?.
   */
  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "text")

  public override fun fromJson(reader: JsonReader): OnlineCinemaMessageDto {
    var text: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // text is index 0 and icon is index 1, following the order of options. A key that appears
      // twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader)
        1 -> icon = textAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnlineCinemaMessageDto(
        text = text,
        icon = icon
    )
  }

  public override fun toJson(writer: JsonWriter, value: OnlineCinemaMessageDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("icon")
    textAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OnlineCinemaMessageDto").append(')')
  }
}
