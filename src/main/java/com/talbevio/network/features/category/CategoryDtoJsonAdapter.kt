/*
 * Reads and writes a CategoryDto as a flat JSON object of eight keys. Seven of the values are
 * strings that share one Moshi String adapter, and the link type goes through Moshi's adapter for
 * LinkType2. fromJson matches keys by index against options, skips unknown ones and builds the DTO
 * once the object ends. toJson writes all eight keys in one fixed order.
 */
package com.talbevio.network.features.category

import app.clickaction.LinkType2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("NAME_SHADOWING", "DEPRECATION")
public class CategoryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryDto>() {
  /**
   * Positions 0 to 7 map to the when branches in fromJson; for example, "link_type" at position 6
   * is decoded with linkTypeAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tag_id", "title", "title_en",
      "cnt", "cover", "img", "link_type", "link_key")

  /**
   * One instance serves all seven string fields, even though it is requested with the name of the
   * first.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val linkTypeAdapter: JsonAdapter<LinkType2> = moshi.adapter(LinkType2::class.java,
      emptySet(), "linkType")

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: CategoryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("title_en")
    stringAdapter.toJson(writer, value.titleEn)
    writer.name("cnt")
    stringAdapter.toJson(writer, value.count)
    writer.name("cover")
    stringAdapter.toJson(writer, value.coverUrl)
    writer.name("img")
    stringAdapter.toJson(writer, value.squareImageUrl)
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value.linkType)
    writer.name("link_key")
    stringAdapter.toJson(writer, value.linkKey)
    writer.endObject()
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CategoryDto {
    // Every local starts null, so any key missing from the payload gives a null property in the
    // result.
    var id: String? = null
    var title: String? = null
    var titleEn: String? = null
    var count: String? = null
    var coverUrl: String? = null
    var squareImageUrl: String? = null
    var linkType: LinkType2? = null
    var linkKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> titleEn = stringAdapter.fromJson(reader)
        3 -> count = stringAdapter.fromJson(reader)
        4 -> coverUrl = stringAdapter.fromJson(reader)
        5 -> squareImageUrl = stringAdapter.fromJson(reader)
        6 -> linkType = linkTypeAdapter.fromJson(reader)
        7 -> linkKey = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping the name and the entire value keeps the reader lined up on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryDto(
      id = id,
      title = title,
      titleEn = titleEn,
      count = count,
      coverUrl = coverUrl,
      squareImageUrl = squareImageUrl,
      linkType = linkType,
      linkKey = linkKey
    )
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CategoryDto").append(')')
    }
}
