/*
 * Converts ButtonDto to and from a JSON object with the six keys named in its @Json annotations.
 * The constructor gets two nullable adapters from the given Moshi, one for strings and one for
 * LinkType. fromJson fills local variables by matching keys against the options table and then
 * builds the DTO. toJson writes the keys back in the same order.
 */
package com.talbevio.network.features.vitrine.rows.headerslider

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ButtonDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ButtonDto>() {
  /**
   * selectName returns the index within this list, and branches 0 to 5 below assume this order,
   * with link_text first and link_type last.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link_text", "link_key",
      "button_type", "button_color", "button_icon", "link_type")

  /**
   * All five string properties share this single adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "linkText")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  public override fun fromJson(reader: JsonReader): ButtonDto {
    var linkText: String? = null
    var linkKey: String? = null
    var buttonType: String? = null
    var buttonColor: String? = null
    var buttonIcon: String? = null
    var linkType: LinkType? = null
    // A missing key leaves its variable null, and a repeated key overwrites the earlier value.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> linkText = stringAdapter.fromJson(reader)
        1 -> linkKey = stringAdapter.fromJson(reader)
        2 -> buttonType = stringAdapter.fromJson(reader)
        3 -> buttonColor = stringAdapter.fromJson(reader)
        4 -> buttonIcon = stringAdapter.fromJson(reader)
        5 -> linkType = linkTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the value of an unrecognised key, including any nested structure, so extra
          // fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ButtonDto(
        linkText = linkText,
        linkKey = linkKey,
        buttonType = buttonType,
        buttonColor = buttonColor,
        buttonIcon = buttonIcon,
        linkType = linkType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ButtonDto?) {
    // A null ButtonDto throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still named here, and the writer's serializeNulls setting decides
    // whether they are emitted.
    writer.beginObject()
    writer.name("link_text")
    stringAdapter.toJson(writer, value_.linkText)
    writer.name("link_key")
    stringAdapter.toJson(writer, value_.linkKey)
    writer.name("button_type")
    stringAdapter.toJson(writer, value_.buttonType)
    writer.name("button_color")
    stringAdapter.toJson(writer, value_.buttonColor)
    writer.name("button_icon")
    stringAdapter.toJson(writer, value_.buttonIcon)
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.endObject()
  }

  /**
   * Capacity 31 is 21 characters for GeneratedJsonAdapter(, 9 for ButtonDto and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ButtonDto").append(')') }
}
