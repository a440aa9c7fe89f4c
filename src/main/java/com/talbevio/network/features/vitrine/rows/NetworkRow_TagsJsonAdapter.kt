/*
 * Converts NetworkRow.Tags to and from a JSON object, mapping snake_case keys such as taglists and
 * output_type onto its properties. The constructor gets one nullable adapter per property type
 * from the supplied Moshi, and both directions share them. fromJson matches keys through the
 * options table and fills local variables before building the row. toJson writes the same eleven
 * keys in the same order.
 */
package com.talbevio.network.features.vitrine.rows

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkRow_TagsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkRow.Tags>() {
  /**
   * Positions in this list are the indices selectName returns, so the when branches in fromJson
   * depend on this exact order; inserting a key in the middle would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "taglists",
      "show_all", "show_extra_info", "output_type", "link_type", "link_key", "tag_id", "links",
      "more_type", "link_text")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val tagListAdapter: JsonAdapter<NetworkRow.Tags.TagList?> =
      moshi.adapter(NetworkRow.Tags.TagList::class.java, emptySet(), "tagList")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAll")

  private val outputTypeAdapter: JsonAdapter<NetworkRow.OutputType?> =
      moshi.adapter(NetworkRow.OutputType::class.java, emptySet(), "type")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  /**
   * One String adapter serves link_key, tag_id and link_text, just as booleanAdapter serves both
   * show_all and show_extra_info.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "linkKey")

  private val linksAdapter: JsonAdapter<NetworkRow.NetworkLinks?> =
      moshi.adapter(NetworkRow.NetworkLinks::class.java, emptySet(), "links")

  private val moreTypeAdapter: JsonAdapter<NetworkRow.MoreType?> =
      moshi.adapter(NetworkRow.MoreType::class.java, emptySet(), "moreType")

  public override fun fromJson(reader: JsonReader): NetworkRow.Tags {
    var id: Long? = null
    var tagList: NetworkRow.Tags.TagList? = null
    var showAll: Boolean? = null
    var showExtraInfo: Boolean? = null
    var outputType: NetworkRow.OutputType? = null
    var linkType: LinkType? = null
    var linkKey: String? = null
    var tagId: String? = null
    var links: NetworkRow.NetworkLinks? = null
    var moreType: NetworkRow.MoreType? = null
    var linkText: String? = null
    // Every property starts as null and stays null when its key is absent, so an empty object {}
    // yields a Tags with all eleven properties null; a key that appears twice keeps the later
    // value.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
        1 -> tagList = tagListAdapter.fromJson(reader)
        2 -> showAll = booleanAdapter.fromJson(reader)
        3 -> showExtraInfo = booleanAdapter.fromJson(reader)
        4 -> outputType = outputTypeAdapter.fromJson(reader)
        5 -> linkType = linkTypeAdapter.fromJson(reader)
        6 -> linkKey = stringAdapter.fromJson(reader)
        7 -> tagId = stringAdapter.fromJson(reader)
        8 -> links = linksAdapter.fromJson(reader)
        9 -> moreType = moreTypeAdapter.fromJson(reader)
        10 -> linkText = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has consumed the unrecognised key, and skipValue then discards its whole
          // value, nested objects and arrays included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The key taglists ends up in tagList, and output_type ends up in the constructor parameter
    // named type.
    return NetworkRow.Tags(
        id = id,
        tagList = tagList,
        showAll = showAll,
        showExtraInfo = showExtraInfo,
        type = outputType,
        linkType = linkType,
        linkKey = linkKey,
        tagId = tagId,
        links = links,
        moreType = moreType,
        linkText = linkText
    )
  }

  /**
   * A null Tags throws instead of being written as JSON null; callers that need nullable values
   * must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkRow.Tags?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven names are written even for null properties; the nullable adapters pass nulls on
    // to the writer, whose serializeNulls setting decides whether those keys appear in the output.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("taglists")
    tagListAdapter.toJson(writer, value_.tagList)
    writer.name("show_all")
    booleanAdapter.toJson(writer, value_.showAll)
    writer.name("show_extra_info")
    booleanAdapter.toJson(writer, value_.showExtraInfo)
    writer.name("output_type")
    outputTypeAdapter.toJson(writer, value_.type)
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.name("link_key")
    stringAdapter.toJson(writer, value_.linkKey)
    writer.name("tag_id")
    stringAdapter.toJson(writer, value_.tagId)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("more_type")
    moreTypeAdapter.toJson(writer, value_.moreType)
    writer.name("link_text")
    stringAdapter.toJson(writer, value_.linkText)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact output length: 21 characters for GeneratedJsonAdapter(, 15 for
   * NetworkRow.Tags and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkRow.Tags").append(')') }
}
