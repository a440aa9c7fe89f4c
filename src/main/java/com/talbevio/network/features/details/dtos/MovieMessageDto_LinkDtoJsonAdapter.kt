/*
 * Reads and writes the nested MovieMessageDto.LinkDto with Moshi's streaming API. Both link_key
 * and link_text go through one String adapter, and link_type goes through a LinkType adapter taken
 * from the same Moshi instance. fromJson starts every property as null and fills it only when its
 * key appears. toJson always writes the three keys in the same order.
 */
package com.talbevio.network.features.details.dtos

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MovieMessageDto_LinkDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MovieMessageDto.LinkDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link_key", "link_text", "link_type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "key")

  private val linkTypeAdapter: JsonAdapter<LinkType?> =
      moshi.adapter(LinkType::class.java, kotlin.collections.emptySet(), "type")

  public override fun fromJson(reader: JsonReader): MovieMessageDto.LinkDto {
    var key: String? = null
    var text: String? = null
    var type: LinkType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The order of options sets these indices: link_key is 0, link_text is 1 and link_type is 2.
      // A key that matches none of them returns -1 and is skipped together with its value. A key
      // that appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader)
        1 -> text = stringAdapter.fromJson(reader)
        2 -> type = linkTypeAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MovieMessageDto.LinkDto(
        key = key,
        text = text,
        type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value: MovieMessageDto.LinkDto?) {
    // A null LinkDto throws here. Nullable link fields are handled by the nullable delegate that
    // the parent adapter obtains from Moshi, not by this method.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_key")
    stringAdapter.toJson(writer, value.key)
    writer.name("link_text")
    stringAdapter.toJson(writer, value.text)
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MovieMessageDto.LinkDto").append(')')
  }
}
