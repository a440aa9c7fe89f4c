/*
 * Converts NetworkWatchSeason to and from JSON. fromJson reads the object key by key, sends
 * "title" to a String adapter and "episode" to a list adapter resolved for the episode type, and
 * skips unknown keys. toJson writes the same two keys back in that order.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class NetworkWatchSeasonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkWatchSeason>() {
  /**
   * Positions 0 and 1 here are the values the when branches in fromJson test, so the two must stay
   * in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "episode")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val episodesAdapter: JsonAdapter<List<NetworkWatchSeason.NetworkWatchEpisode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkWatchSeason.NetworkWatchEpisode::class.java), emptySet(), "episodes")

  /**
   * 40 is the exact length of the returned label: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkWatchSeason").append(')')
  }

  /**
   * Absent keys leave title or episodes null, and a missing field never causes the read to be
   * rejected.
   */
  override fun fromJson(reader: JsonReader): NetworkWatchSeason {
      var title: String? = null
      var episodes: List<NetworkWatchSeason.NetworkWatchEpisode>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> title = titleAdapter.fromJson(reader)
          1 -> episodes = episodesAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return NetworkWatchSeason(
          title = title,
          episodes = episodes)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkWatchSeason?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("title")
      titleAdapter.toJson(writer, value_.title)
      writer.name("episode")
      episodesAdapter.toJson(writer, value_.episodes)
      writer.endObject()
  }
}
