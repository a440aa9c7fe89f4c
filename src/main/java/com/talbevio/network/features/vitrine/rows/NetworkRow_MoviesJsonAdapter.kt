/*
 * Converts a NetworkRow.Movies row to and from a flat JSON object of twelve snake_case keys.
 * fromJson collects each recognised key into a nullable local, skips unknown keys, and builds the
 * row once the object closes. toJson writes all twelve keys back in the options order. The
 * "movies" value is a nested object handled by the MoviesList adapter, and "output_type" feeds the
 * row's type property.
 */
package com.talbevio.network.features.vitrine.rows

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkRow_MoviesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRow.Movies>() {
  /**
   * The when in fromJson switches on positions in this list, so inserting or reordering a key
   * means renumbering its branches; here "title" is index 3, right after "output_type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "movies", "output_type",
      "title", "show_all", "show_extra_info", "link_type", "link_key", "link_text", "tag_id",
      "links", "more_type")

  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val moviesListAdapter: JsonAdapter<NetworkRow.Movies.MoviesList?> =
      moshi.adapter(NetworkRow.Movies.MoviesList::class.java, emptySet(), "movies")

  private val rowTypeAdapter: JsonAdapter<NetworkRow.OutputType?> = moshi.adapter(
      NetworkRow.OutputType::class.java, emptySet(), "type")

  /**
   * One String adapter covers title, link_key, link_text and tag_id.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showAll")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  private val linksAdapter: JsonAdapter<NetworkRow.NetworkLinks?> =
      moshi.adapter(NetworkRow.NetworkLinks::class.java, emptySet(), "links")

  private val moreTypeAdapter: JsonAdapter<NetworkRow.MoreType?> =
      moshi.adapter(NetworkRow.MoreType::class.java, emptySet(), "moreType")

  override fun fromJson(reader: JsonReader): NetworkRow.Movies {
    var id: Long? = null
    var movies: NetworkRow.Movies.MoviesList? = null
    var outputType: NetworkRow.OutputType? = null
    var title: String? = null
    var showAll: Boolean? = null
    var showExtraInfo: Boolean? = null
    var linkType: LinkType? = null
    var linkKey: String? = null
    var linkText: String? = null
    var tagId: String? = null
    var links: NetworkRow.NetworkLinks? = null
    // Kept as more_type here and passed to the moreType parameter below.
    var more_type: NetworkRow.MoreType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns either a position in options or -1, so these thirteen branches cover
      // every result.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> movies = moviesListAdapter.fromJson(reader)
        2 -> outputType = rowTypeAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> showAll = booleanAdapter.fromJson(reader)
        5 -> showExtraInfo = booleanAdapter.fromJson(reader)
        6 -> linkType = linkTypeAdapter.fromJson(reader)
        7 -> linkKey = stringAdapter.fromJson(reader)
        8 -> linkText = stringAdapter.fromJson(reader)
        9 -> tagId = stringAdapter.fromJson(reader)
        10 -> links = linksAdapter.fromJson(reader)
        11 -> more_type = moreTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unknown key and skipValue its whole
          // value, including nested objects and arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null, so input of only {"id":5} produces a Movies with id 5 and every other
    // property null.
    return NetworkRow.Movies(
        id = id,
        movies = movies,
        type = outputType,
        title = title,
        showAll = showAll,
        showExtraInfo = showExtraInfo,
        linkType = linkType,
        linkKey = linkKey,
        linkText = linkText,
        tagId = tagId,
        links = links,
        moreType = more_type
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkRow.Movies?) {
    if (value_ == null) {
      // The thrown message points callers to nullSafe() for writing nullable rows.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key spelling here must match the options table exactly, or fromJson would skip the key when
    // reading it back.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("movies")
    moviesListAdapter.toJson(writer, value_.movies)
    writer.name("output_type")
    rowTypeAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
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
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("more_type")
    moreTypeAdapter.toJson(writer, value_.moreType)
    writer.endObject()
  }

  /**
   * 39 is the 21 prefix characters, plus 17 for NetworkRow.Movies, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("NetworkRow.Movies").append(')')
  }
}
