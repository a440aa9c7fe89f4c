/*
 * Converts NetworkWatchRecommendation.NetworkWatchMovies to and from JSON. Construction resolves
 * one Moshi adapter per value type, and the String and Boolean adapters are shared by several
 * properties. fromJson matches each key against a fixed options list and routes the value to the
 * adapter for that slot. toJson writes all twelve keys in a fixed order. The options list, the
 * when branches and the toJson names must stay aligned by key and position.
 */
package com.talbevio.network.features.watch

import app.clickaction.LinkType2
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class NetworkWatchRecommendation_NetworkWatchMoviesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkWatchRecommendation.NetworkWatchMovies>() {
  /**
   * Index order here is what selectName returns. For example "title" is position 3, so branch 3
   * stores into title. Inserting a key earlier in the list shifts the meaning of every later
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "movies", "output_type",
      "title", "show_all", "show_extra_info", "link_type", "link_key", "link_text", "tag_id",
      "links", "more_type")

  /**
   * javaObjectType asks for the boxed java.lang.Long adapter instead of the primitive long one,
   * matching the nullable Long? property. booleanAdapter does the same for Boolean.
   */
  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val moviesAdapter: JsonAdapter<List<NetworkMovie>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkMovie::class.java),
      emptySet(), "movies")

  private val typeAdapter: JsonAdapter<NetworkRow.OutputType?> =
      moshi.adapter(NetworkRow.OutputType::class.java, emptySet(), "type")

  /**
   * One String adapter serves title, linkKey, linkText and tagId. The "title" argument only labels
   * lookup error messages, so it does not limit where the adapter is used.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showAll")

  private val linkTypeAdapter: JsonAdapter<LinkType2?> = moshi.adapter(LinkType2::class.java,
      emptySet(), "linkType")

  private val linksAdapter: JsonAdapter<NetworkRow.NetworkLinks?> =
      moshi.adapter(NetworkRow.NetworkLinks::class.java, emptySet(), "links")

  private val moreTypeAdapter: JsonAdapter<NetworkRow.MoreType?> =
      moshi.adapter(NetworkRow.MoreType::class.java, emptySet(), "moreType")

  /**
   * 67 is the exact length of the returned label: 21 + 45 + 1 characters.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("NetworkWatchRecommendation.NetworkWatchMovies")
      .append(')')
  }

  /**
   * No key is required. Each local starts null and stays null if its key is absent, and a repeated
   * key keeps only its last value.
   */
  override fun fromJson(reader: JsonReader): NetworkWatchRecommendation.NetworkWatchMovies {
      var id: Long? = null
      var movies: List<NetworkMovie>? = null
      var type: NetworkRow.OutputType? = null
      var title: String? = null
      var showAll: Boolean? = null
      var showExtraInfo: Boolean? = null
      var linkType: LinkType2? = null
      var linkKey: String? = null
      var linkText: String? = null
      var tagId: String? = null
      var links_: NetworkRow.NetworkLinks? = null
      var moreType: NetworkRow.MoreType? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> id = idAdapter.fromJson(reader)
          1 -> movies = moviesAdapter.fromJson(reader)
          2 -> type = typeAdapter.fromJson(reader)
          3 -> title = stringAdapter.fromJson(reader)
          4 -> showAll = booleanAdapter.fromJson(reader)
          5 -> showExtraInfo = booleanAdapter.fromJson(reader)
          6 -> linkType = linkTypeAdapter.fromJson(reader)
          7 -> linkKey = stringAdapter.fromJson(reader)
          8 -> linkText = stringAdapter.fromJson(reader)
          9 -> tagId = stringAdapter.fromJson(reader)
          10 -> links_ = linksAdapter.fromJson(reader)
          11 -> moreType = moreTypeAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // selectName leaves an unknown name unread, so the name and then its whole value,
            // nested objects included, are skipped to reach the next key.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Every property is passed by name, so this call does not depend on the constructor's
      // parameter order.
      return NetworkWatchRecommendation.NetworkWatchMovies(
          id = id,
          movies = movies,
          type = type,
          title = title,
          showAll = showAll,
          showExtraInfo = showExtraInfo,
          linkType = linkType,
          linkKey = linkKey,
          linkText = linkText,
          tagId = tagId,
          links = links_,
          moreType = moreType)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkWatchRecommendation.NetworkWatchMovies?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are written in declaration order, and each value, null or not, goes to its adapter.
      // How a null is emitted is left to the writer's settings.
      writer.beginObject()
      writer.name("id")
      idAdapter.toJson(writer, value_.id)
      writer.name("movies")
      moviesAdapter.toJson(writer, value_.movies)
      writer.name("output_type")
      typeAdapter.toJson(writer, value_.type)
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
}
