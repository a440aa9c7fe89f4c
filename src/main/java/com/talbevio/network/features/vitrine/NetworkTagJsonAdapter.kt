/*
 * Converts NetworkTag to and from JSON, using one shared nullable String adapter for its five text
 * fields and a separate adapter for the link type. fromJson accepts keys in any order, keeps the
 * last value when a key repeats, skips unknown keys with their values, and builds the tag after
 * endObject. toJson emits the six names in declaration order.
 */
package com.talbevio.network.features.vitrine

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkTag>() {
  /**
   * Each name's position here is its branch number in fromJson; for example, cover is 3 and
   * link_type is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "title_en", "id", "cover",
      "link_key", "link_type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  public override fun fromJson(reader: JsonReader): NetworkTag {
    var title: String? = null
    var titleEn: String? = null
    var id: String? = null
    var cover: String? = null
    var linkKey: String? = null
    var linkType: LinkType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> titleEn = stringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
        // The JSON key cover is kept in the local cover, passed on as coverUrl, and written back
        // under cover by toJson.
        3 -> cover = stringAdapter.fromJson(reader)
        4 -> linkKey = stringAdapter.fromJson(reader)
        5 -> linkType = linkTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkTag(
        title = title,
        titleEn = titleEn,
        id = id,
        coverUrl = cover,
        linkKey = linkKey,
        linkType = linkType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkTag?): Unit {
    // Passing null throws NullPointerException. Wrapping the adapter with nullSafe allows null
    // values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("title_en")
    stringAdapter.toJson(writer, value_.titleEn)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("cover")
    stringAdapter.toJson(writer, value_.coverUrl)
    writer.name("link_key")
    stringAdapter.toJson(writer, value_.linkKey)
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("NetworkTag").append(')') }
}
