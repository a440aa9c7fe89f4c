/*
 * Reads and writes HeaderSliderNetworkRow as a single JSON object through Moshi. The constructor
 * fetches one delegate adapter per distinct property type from the given Moshi, and fromJson and
 * toJson both hand each key's value to the matching delegate. Reading takes keys in any order,
 * keeps the last value if a key repeats, skips unknown keys and leaves absent ones null, while
 * writing emits all twelve keys in one fixed order.
 */
package com.talbevio.network.features.vitrine.rows

import app.clickaction.LinkType2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JsonAdapter for [HeaderSliderNetworkRow] with Moshi.
 */
public class HeaderSliderNetworkRowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HeaderSliderNetworkRow?>() {
  /**
   * Each name's position is the index selectName returns, so the numbered branches in fromJson
   * rely on this exact order; inserting or moving a key means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "headersliders",
      "output_type",
      "show_all",
      "show_extra_info",
      "link_type",
      "link_key",
      "link_text",
      "title",
      "tag_id",
      "links",
      "more_type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableItemsAdapter: JsonAdapter<HeaderSliderNetworkRow.Items?> =
      moshi.adapter(HeaderSliderNetworkRow.Items::class.java, emptySet(), "headerSliderItems")

  private val nullableTypeAdapter: JsonAdapter<NetworkRow.OutputType?> =
      moshi.adapter(NetworkRow.OutputType::class.java, emptySet(), "type")

  /**
   * One Boolean delegate serves both show_all and show_extra_info.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAll")

  private val nullableLinkTypeAdapter: JsonAdapter<LinkType2?> =
      moshi.adapter(LinkType2::class.java, emptySet(), "linkType")

  /**
   * Shared by link_key, link_text, title and tag_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "linkKey")

  private val nullableLinksAdapter: JsonAdapter<NetworkRow.NetworkLinks?> =
      moshi.adapter(NetworkRow.NetworkLinks::class.java, emptySet(), "links")

  private val nullableMoreTypeAdapter: JsonAdapter<NetworkRow.MoreType?> =
      moshi.adapter(NetworkRow.MoreType::class.java, emptySet(), "moreType")

  /**
   * The preset capacity 44 equals the length of the resulting label, so the builder never grows.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HeaderSliderNetworkRow").append(')')
  }


  /**
   * Expects the reader at the start of an object, since beginObject throws otherwise. For {"id":
   * 7, "x": [1], "id": 9, "title": "Top"} the result has id 9, title Top and every other property
   * null, because the later id overwrites the earlier one and x is skipped.
   */
  public override fun fromJson(reader: JsonReader): HeaderSliderNetworkRow {
    var id: Long? = null
    var headerSliderItems: HeaderSliderNetworkRow.Items? = null
    var type: NetworkRow.OutputType? = null
    var showAll: Boolean? = null
    var showExtraInfo: Boolean? = null
    var linkType: LinkType2? = null
    var linkKey: String? = null
    var linkText: String? = null
    var title: String? = null
    var tagId: String? = null
    var links: NetworkRow.NetworkLinks? = null
    var moreType: NetworkRow.MoreType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // On a match selectName consumes the name; on -1 it leaves the name unread, which is why the
      // unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
          0 -> id = nullableLongAdapter.fromJson(reader)
          1 -> headerSliderItems = nullableItemsAdapter.fromJson(reader)
          2 -> type = nullableTypeAdapter.fromJson(reader)
          3 -> showAll = nullableBooleanAdapter.fromJson(reader)
          4 -> showExtraInfo = nullableBooleanAdapter.fromJson(reader)
          5 -> linkType = nullableLinkTypeAdapter.fromJson(reader)
          6 -> linkKey = nullableStringAdapter.fromJson(reader)
          7 -> linkText = nullableStringAdapter.fromJson(reader)
          8 -> title = nullableStringAdapter.fromJson(reader)
          9 -> tagId = nullableStringAdapter.fromJson(reader)
          10 -> links = nullableLinksAdapter.fromJson(reader)
          11 -> moreType = nullableMoreTypeAdapter.fromJson(reader)
          -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, including any nested arrays or objects, so parsing resumes
          // at the next key.
          reader.skipValue()
        }
      }
    }

    // Consumes the closing brace so an enclosing reader can go on with what follows.
    reader.endObject()
    return HeaderSliderNetworkRow(
        id = id,
        headerSliderItems = headerSliderItems,
        type = type,
        showAll = showAll,
        showExtraInfo = showExtraInfo,
        linkType = linkType,
        linkKey = linkKey,
        linkText = linkText,
        title = title,
        tagId = tagId,
        links = links,
        moreType = moreType
    )
  }


  public override fun toJson(writer: JsonWriter, value: HeaderSliderNetworkRow?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the options order, and null properties are still passed to their delegates;
    // whether a null shows up depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)

    writer.name("headersliders")
    nullableItemsAdapter.toJson(writer, value.headerSliderItems)

    writer.name("output_type")
    nullableTypeAdapter.toJson(writer, value.type)

    writer.name("show_all")
    nullableBooleanAdapter.toJson(writer, value.showAll)

    writer.name("show_extra_info")
    nullableBooleanAdapter.toJson(writer, value.showExtraInfo)

    writer.name("link_type")
    nullableLinkTypeAdapter.toJson(writer, value.linkType)

    writer.name("link_key")
    nullableStringAdapter.toJson(writer, value.linkKey)

    writer.name("link_text")
    nullableStringAdapter.toJson(writer, value.linkText)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("tag_id")
    nullableStringAdapter.toJson(writer, value.tagId)

    writer.name("links")
    nullableLinksAdapter.toJson(writer, value.links)

    writer.name("more_type")
    nullableMoreTypeAdapter.toJson(writer, value.moreType)

    writer.endObject()
  }
}
