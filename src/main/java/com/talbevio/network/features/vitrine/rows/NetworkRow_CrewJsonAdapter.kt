/*
 * Reads and writes NetworkRow.Crew, a row whose people sit under a crews object. It works the same
 * way as the header slider row adapter: one delegate per property type taken from Moshi, keys
 * accepted in any order with unknown ones skipped and absent ones left null, and all twelve keys
 * written in a fixed order. The crews value goes to the CrewList delegate, which reads the nested
 * data array.
 */
package com.talbevio.network.features.vitrine.rows

import app.clickaction.LinkType2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JsonAdapter for [NetworkRow.Crew] with Moshi.
 */
public class NetworkRow_CrewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkRow.Crew?>() {
  /**
   * Here tag_id precedes title, so index 8 is tag_id and 9 is title, the reverse of the header
   * slider row; the fromJson branches and the toJson order both follow this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "crews", "output_type",
      "show_all", "show_extra_info", "link_type", "link_key", "link_text", "tag_id", "title", "links",
      "more_type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Hands over the whole crews object, not the list itself.
   */
  private val nullableCrewListAdapter: JsonAdapter<NetworkRow.Crew.CrewList?> =
      moshi.adapter(NetworkRow.Crew.CrewList::class.java, emptySet(), "crews")

  private val nullableTypeAdapter: JsonAdapter<NetworkRow.OutputType?> =
      moshi.adapter(NetworkRow.OutputType::class.java, emptySet(), "type")

  /**
   * One Boolean delegate serves show_all and show_extra_info, and the String delegate below serves
   * link_key, link_text, tag_id and title.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAll")

  private val nullableLinkTypeAdapter: JsonAdapter<LinkType2?> =
      moshi.adapter(LinkType2::class.java, emptySet(), "linkType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "linkKey")

  private val nullableLinksAdapter: JsonAdapter<NetworkRow.NetworkLinks?> =
      moshi.adapter(NetworkRow.NetworkLinks::class.java, emptySet(), "links")

  private val nullableMoreTypeAdapter: JsonAdapter<NetworkRow.MoreType?> =
      moshi.adapter(NetworkRow.MoreType::class.java, emptySet(), "moreType")

  /**
   * 37 is the length of the label built here, used as the builder's initial capacity.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkRow.Crew").append(')')
  }


  /**
   * Requires the reader at the start of an object. Given {"crews": {"data": []}, "title": "Cast",
   * "rank": 3}, crews becomes a CrewList with an empty list, title is Cast, rank is skipped and
   * the other nine properties stay null; a key that repeats keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): NetworkRow.Crew {
    var id: Long? = null
    var crews: NetworkRow.Crew.CrewList? = null
    var type: NetworkRow.OutputType? = null
    var showAll: Boolean? = null
    var showExtraInfo: Boolean? = null
    var linkType: LinkType2? = null
    var linkKey: String? = null
    var linkText: String? = null
    var tagId: String? = null
    var title: String? = null
    var links: NetworkRow.NetworkLinks? = null
    var moreType: NetworkRow.MoreType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A -1 result leaves the unknown name unread, so it must be skipped before its value.
      when (reader.selectName(options)) {
          0 -> id = nullableLongAdapter.fromJson(reader)
          1 -> crews = nullableCrewListAdapter.fromJson(reader)
          2 -> type = nullableTypeAdapter.fromJson(reader)
          3 -> showAll = nullableBooleanAdapter.fromJson(reader)
          4 -> showExtraInfo = nullableBooleanAdapter.fromJson(reader)
          5 -> linkType = nullableLinkTypeAdapter.fromJson(reader)
          6 -> linkKey = nullableStringAdapter.fromJson(reader)
          7 -> linkText = nullableStringAdapter.fromJson(reader)
          8 -> tagId = nullableStringAdapter.fromJson(reader)
          9 -> title = nullableStringAdapter.fromJson(reader)
          10 -> links = nullableLinksAdapter.fromJson(reader)
          11 -> moreType = nullableMoreTypeAdapter.fromJson(reader)
          -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    // Closing the object here lets the enclosing reader resume after this row.
    reader.endObject()
    return NetworkRow.Crew(
        id = id,
        crews = crews,
        type = type,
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


  /**
   * A null row is refused, while null properties still go to their delegates and appear or not
   * according to the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: NetworkRow.Crew?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)

    writer.name("crews")
    nullableCrewListAdapter.toJson(writer, value.crews)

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

    writer.name("tag_id")
    nullableStringAdapter.toJson(writer, value.tagId)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("links")
    nullableLinksAdapter.toJson(writer, value.links)

    writer.name("more_type")
    nullableMoreTypeAdapter.toJson(writer, value.moreType)

    writer.endObject()
  }
}
