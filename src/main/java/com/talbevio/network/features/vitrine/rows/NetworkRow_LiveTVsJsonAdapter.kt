/*
 * Reads and writes a NetworkRow.LiveTVs row as a flat JSON object of twelve snake_case keys.
 * fromJson walks the object once, matches each key against the options table, and hands its value
 * to a property adapter taken from the Moshi instance at construction. toJson emits the same keys
 * in the same order. Every property is nullable, so an absent key leaves its value null and no key
 * is required. The nested "livetvs" object goes to the ChannelsList adapter, which unwraps its
 * "data" array.
 */
package com.talbevio.network.features.vitrine.rows

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkRow_LiveTVsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRow.LiveTVs>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches in
   * fromJson depend on this exact order; for example "title" sits at index 7 and "link_key" at 8,
   * the reverse of the order in which the locals are declared.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "livetvs", "show_all",
      "show_extra_info", "output_type", "link_type", "link_text", "title", "link_key", "tag_id",
      "links", "more_type")

  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val channelsListAdapter: JsonAdapter<NetworkRow.LiveTVs.ChannelsList?> =
      moshi.adapter(NetworkRow.LiveTVs.ChannelsList::class.java, emptySet(), "channelsList")

  /**
   * One boxed Boolean adapter serves both show_all and show_extra_info; the "showAll" name passed
   * here does not limit it to that field.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showAll")

  private val rowTypeAdapter: JsonAdapter<NetworkRow.OutputType?> = moshi.adapter(
      NetworkRow.OutputType::class.java, emptySet(), "type")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  /**
   * Shared by link_text, title, link_key and tag_id.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "linkText")

  private val linksAdapter: JsonAdapter<NetworkRow.NetworkLinks?> =
      moshi.adapter(NetworkRow.NetworkLinks::class.java, emptySet(), "links")

  private val moreTypeAdapter: JsonAdapter<NetworkRow.MoreType?> =
      moshi.adapter(NetworkRow.MoreType::class.java, emptySet(), "moreType")

  override fun fromJson(reader: JsonReader): NetworkRow.LiveTVs {
    var id: Long? = null
    var channelsList: NetworkRow.LiveTVs.ChannelsList? = null
    var showAll: Boolean? = null
    var showExtraInfo: Boolean? = null
    var outputType: NetworkRow.OutputType? = null
    var linkType: LinkType? = null
    var linkText: String? = null
    var linkKey: String? = null
    var title: String? = null
    var tagId: String? = null
    var links: NetworkRow.NetworkLinks? = null
    var moreType: NetworkRow.MoreType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice and the later value wins; keys are matched exactly,
      // so a different case or spelling falls through to -1.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> channelsList = channelsListAdapter.fromJson(reader)
        2 -> showAll = booleanAdapter.fromJson(reader)
        3 -> showExtraInfo = booleanAdapter.fromJson(reader)
        4 -> outputType = rowTypeAdapter.fromJson(reader)
        5 -> linkType = linkTypeAdapter.fromJson(reader)
        6 -> linkText = stringAdapter.fromJson(reader)
        7 -> title = stringAdapter.fromJson(reader)
        8 -> linkKey = stringAdapter.fromJson(reader)
        9 -> tagId = stringAdapter.fromJson(reader)
        10 -> links = linksAdapter.fromJson(reader)
        11 -> moreType = moreTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key; skipping only
          // the name would leave the loop facing a value where it expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // "output_type" lands in the type property and "livetvs" in channelsList; no defaults are
    // applied here.
    return NetworkRow.LiveTVs(
        id = id,
        channelsList = channelsList,
        showAll = showAll,
        showExtraInfo = showExtraInfo,
        type = outputType,
        linkType = linkType,
        linkText = linkText,
        title = title,
        linkKey = linkKey,
        tagId = tagId,
        links = links,
        moreType = moreType
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkRow.LiveTVs?) {
    if (value_ == null) {
      // A null row is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are spelled exactly as in the options table and written in its order, so fromJson
    // matches each key it wrote.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("livetvs")
    channelsListAdapter.toJson(writer, value_.channelsList)
    writer.name("show_all")
    booleanAdapter.toJson(writer, value_.showAll)
    writer.name("show_extra_info")
    booleanAdapter.toJson(writer, value_.showExtraInfo)
    writer.name("output_type")
    rowTypeAdapter.toJson(writer, value_.type)
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.name("link_text")
    stringAdapter.toJson(writer, value_.linkText)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("link_key")
    stringAdapter.toJson(writer, value_.linkKey)
    writer.name("tag_id")
    stringAdapter.toJson(writer, value_.tagId)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("more_type")
    moreTypeAdapter.toJson(writer, value_.moreType)
    writer.endObject()
  }

  /**
   * Capacity 40 is the 21-character prefix plus the 18 characters of NetworkRow.LiveTVs plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("NetworkRow.LiveTVs").append(')')
  }
}
