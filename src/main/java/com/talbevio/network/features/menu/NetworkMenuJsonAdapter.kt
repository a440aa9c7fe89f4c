/*
 * Converts a menu entry between JSON and NetworkMenu for Moshi, which finds this class by name for
 * the @JsonClass-annotated type. Reading matches each key against a fixed name table, hands its
 * value to a typed delegate adapter and builds the object after the closing brace. Writing emits
 * the seven properties under their JSON names in a fixed order. Delegates are built once from the
 * given Moshi and reused by every call.
 */
package com.talbevio.network.features.menu

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class NetworkMenuJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMenu>() {
  /**
   * Positions in this table are the indexes selectName returns, so the when branches in fromJson
   * rely on this exact order; adding or moving a name means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "link_text",
      "link_type",
      "link_key",
      "link_icon",
      "link_icon_h",
      "default_focus")

  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * This one String adapter serves all four text fields, both when reading and when writing.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  private val defaultFocusAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "defaultFocus")

  /**
   * Capacity 33 is the exact length of "GeneratedJsonAdapter(NetworkMenu)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkMenu").append(')') }

  override fun fromJson(reader: JsonReader): NetworkMenu {
    // A key absent from the JSON leaves its local at null, and a key repeated in the object is
    // overwritten, so the last occurrence wins.
    var id: Long? = null
    var title: String? = null
    var linkType: LinkType? = null
    var linkKey: String? = null
    var iconOutlinedUrl: String? = null
    var iconFilledUrl: String? = null
    var defaultFocus: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> title = titleAdapter.fromJson(reader)
        2 -> linkType = linkTypeAdapter.fromJson(reader)
        3 -> linkKey = titleAdapter.fromJson(reader)
        4 -> iconOutlinedUrl = titleAdapter.fromJson(reader)
        5 -> iconFilledUrl = titleAdapter.fromJson(reader)
        6 -> defaultFocus = defaultFocusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMenu(
        id = id,
        title = title,
        linkType = linkType,
        linkKey = linkKey,
        iconOutlinedUrl = iconOutlinedUrl,
        iconFilledUrl = iconFilledUrl,
        defaultFocus = defaultFocus
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMenu?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("link_text")
    titleAdapter.toJson(writer, value_.title)
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.name("link_key")
    titleAdapter.toJson(writer, value_.linkKey)
    writer.name("link_icon")
    titleAdapter.toJson(writer, value_.iconOutlinedUrl)
    writer.name("link_icon_h")
    titleAdapter.toJson(writer, value_.iconFilledUrl)
    writer.name("default_focus")
    defaultFocusAdapter.toJson(writer, value_.defaultFocus)
    writer.endObject()
  }
}
