/*
 * Maps a NetworkRow.Posters row to and from JSON, with the "posters" key carrying a nested
 * PostersList object and "output_type" carrying the row's type. fromJson reads keys in any order,
 * sends each one through its options index to a property adapter taken from Moshi at construction,
 * and builds the row only after endObject. toJson writes every key in the options order, whether
 * its value is null or not. None of the twelve keys is mandatory.
 */
package com.talbevio.network.features.vitrine.rows

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkRow_PostersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRow.Posters>() {
  /**
   * These indices drive the fromJson branches: "link_key" is 6, "link_text" 7, "tag_id" 8 and
   * "title" 9, so title comes last among the strings here, unlike in the movies row.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "posters", "output_type",
      "show_all", "show_extra_info", "link_type", "link_key", "link_text", "tag_id", "title",
      "links", "more_type")

  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val postersListAdapter: JsonAdapter<NetworkRow.Posters.PostersList?> =
      moshi.adapter(NetworkRow.Posters.PostersList::class.java, emptySet(), "posters")

  private val rowTypeAdapter: JsonAdapter<NetworkRow.OutputType?> = moshi.adapter(
      NetworkRow.OutputType::class.java, emptySet(), "type")

  /**
   * Shared by show_all and show_extra_info; it uses the boxed type, so a JSON null reads as a null
   * Boolean instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showAll")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  /**
   * Shared by link_key, link_text, tag_id and title, despite the "linkKey" label.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "linkKey")

  private val linksAdapter: JsonAdapter<NetworkRow.NetworkLinks?> =
      moshi.adapter(NetworkRow.NetworkLinks::class.java, emptySet(), "links")

  private val moreTypeAdapter: JsonAdapter<NetworkRow.MoreType?> =
      moshi.adapter(NetworkRow.MoreType::class.java, emptySet(), "moreType")

  override fun fromJson(reader: JsonReader): NetworkRow.Posters {
    var id: Long? = null
    var posters: NetworkRow.Posters.PostersList? = null
    var outputType: NetworkRow.OutputType? = null
    var showAll: Boolean? = null
    var showExtraInfo: Boolean? = null
    var linkType: LinkType? = null
    var linkKey: String? = null
    var linkText: String? = null
    var tagId: String? = null
    var title: String? = null
    var links: NetworkRow.NetworkLinks? = null
    var moreType: NetworkRow.MoreType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch overwrites its local, so if a key appears twice only its last value survives.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> posters = postersListAdapter.fromJson(reader)
        2 -> outputType = rowTypeAdapter.fromJson(reader)
        3 -> showAll = booleanAdapter.fromJson(reader)
        4 -> showExtraInfo = booleanAdapter.fromJson(reader)
        5 -> linkType = linkTypeAdapter.fromJson(reader)
        6 -> linkKey = stringAdapter.fromJson(reader)
        7 -> linkText = stringAdapter.fromJson(reader)
        8 -> tagId = stringAdapter.fromJson(reader)
        9 -> title = stringAdapter.fromJson(reader)
        10 -> links = linksAdapter.fromJson(reader)
        11 -> moreType = moreTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown value in full, so an unexpected nested object does not derail the
          // loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local outputType goes to the type parameter; every other local passes through under its
    // own name.
    return NetworkRow.Posters(
        id = id,
        posters = posters,
        type = outputType,
        showAll = showAll,
        showExtraInfo = showExtraInfo,
        linkType = linkType,
        linkKey = linkKey,
        linkText = linkText,
        tagId = tagId,
        title = title,
        links = links,
        moreType = moreType
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkRow.Posters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The writer gets a name and then a value for each property in turn; every name call must be
    // followed by a value, or the writer is left expecting one.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("posters")
    postersListAdapter.toJson(writer, value_.posters)
    writer.name("output_type")
    rowTypeAdapter.toJson(writer, value_.type)
    writer.name("show_all")
    booleanAdapter.toJson(writer, value_.showAll)
    writer.name("show_extra_info")
    booleanAdapter.toJson(writer, value_.showExtraInfo)
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.name("link_key")
    stringAdapter.toJson(writer, value_.linkKey)
    writer.name("link_text")
    stringAdapter.toJson(writer, value_.linkText)
    writer.name("tag_id")
    stringAdapter.toJson(writer, value_.tagId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("more_type")
    moreTypeAdapter.toJson(writer, value_.moreType)
    writer.endObject()
  }

  /**
   * 40 is the 21 prefix characters, plus 18 for NetworkRow.Posters, plus 1 for ")".
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("NetworkRow.Posters").append(')')
  }
}
