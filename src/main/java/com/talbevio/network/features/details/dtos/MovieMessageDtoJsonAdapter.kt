/*
 * Reads and writes MovieMessageDto using Moshi's streaming reader and writer. fromJson matches
 * each key against a fixed option table and passes each value to the matching delegate: a String
 * adapter for text and icon, and a LinkDto adapter for link. It builds the object after the
 * closing brace. toJson writes the three keys in a fixed order and hands null fields to the
 * delegates as null.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MovieMessageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MovieMessageDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link", "icon")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "text")

  private val linkAdapter: JsonAdapter<MovieMessageDto.LinkDto?> =
      moshi.adapter(MovieMessageDto.LinkDto::class.java, kotlin.collections.emptySet(), "link")

  public override fun fromJson(reader: JsonReader): MovieMessageDto {
    var text: String? = null
    var link: MovieMessageDto.LinkDto? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (text is 0, link is 1, icon is 2), or -1 for
      // an unknown key. An unknown key is skipped together with its value, so extra fields do not
      // fail the parse. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> link = linkAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MovieMessageDto(
        text = text,
        link = link,
        icon = icon
    )
  }

  public override fun toJson(writer: JsonWriter, value: MovieMessageDto?) {
    // A null top-level value throws instead of writing JSON null. A caller that needs null output
    // must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("link")
    linkAdapter.toJson(writer, value.link)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MovieMessageDto").append(')')
  }
}
