/*
 * Converts NetworkMovie.Serial to and from a JSON object with eleven keys, several of which map to
 * differently named properties, for example "enable" to isSeries and "next_serial_part" to
 * nextEpisode. fromJson keeps one local per property, fills them in whatever order the keys
 * arrive, and builds the Serial only after endObject. toJson writes all eleven keys in the fixed
 * order of options. Nested NextEpisode and Schedule objects go to adapters resolved from the given
 * Moshi, so those adapters' own key rules apply inside.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [NetworkMovie.Serial].
 */
public class NetworkMovie_SerialJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkMovie.Serial>() {
  /**
   * The position of each name is the index that selectName returns, and fromJson's when branches
   * depend on it; for example, "season_id" is 6 and fills seasonId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enable", "parent_title",
      "serial_part", "part_text", "episode_text", "season_text", "season_id", "last_part",
      "next_serial_part", "schedule", "episode_section_title")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSeries")

  /**
   * One String adapter is reused for all seven string properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "parentTitle")

  /**
   * Typed as Any, so "last_part" accepts any JSON value: Moshi's object adapter yields a Map,
   * List, String, Double, Boolean or null, and on write it picks an adapter from the runtime
   * class.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "isLastEpisode1")

  private val nextEpisodeAdapter: JsonAdapter<NetworkMovie.Serial.NextEpisode?> =
      moshi.adapter(NetworkMovie.Serial.NextEpisode::class.java, emptySet(), "nextEpisode")

  private val scheduleAdapter: JsonAdapter<NetworkMovie.Serial.Schedule?> =
      moshi.adapter(NetworkMovie.Serial.Schedule::class.java, emptySet(), "schedule")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Serial").append(')')
  }

  public override fun fromJson(reader: JsonReader): NetworkMovie.Serial {
    var _isSeries: Boolean? = null
    var _parentTitle: String? = null
    var _episodeNumber: String? = null
    var _episodeTitle2: String? = null
    var _episodeTitle1: String? = null
    var _seasonTitle: String? = null
    var _seasonId: String? = null
    var _isLastEpisode1: Any? = null
    var _nextEpisode: NetworkMovie.Serial.NextEpisode? = null
    var _schedule: NetworkMovie.Serial.Schedule? = null
    var _episodeSectionTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _isSeries = booleanAdapter.fromJson(reader)
        1 -> _parentTitle = stringAdapter.fromJson(reader)
        2 -> _episodeNumber = stringAdapter.fromJson(reader)
        // Cross mapping: "part_text" fills episodeTitle2, while "episode_text" fills
        // episodeTitle1.
        3 -> _episodeTitle2 = stringAdapter.fromJson(reader)
        4 -> _episodeTitle1 = stringAdapter.fromJson(reader)
        5 -> _seasonTitle = stringAdapter.fromJson(reader)
        6 -> _seasonId = stringAdapter.fromJson(reader)
        7 -> _isLastEpisode1 = objectAdapter.fromJson(reader)
        // The nested adapter reads the whole next_serial_part object before the loop reads the
        // next key.
        8 -> _nextEpisode = nextEpisodeAdapter.fromJson(reader)
        9 -> _schedule = scheduleAdapter.fromJson(reader)
        10 -> _episodeSectionTitle = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is passed on as read, so the Serial constructor receives null for each
    // missing key.
    return NetworkMovie.Serial(
        isSeries = _isSeries,
        parentTitle = _parentTitle,
        episodeNumber = _episodeNumber,
        episodeTitle2 = _episodeTitle2,
        episodeTitle1 = _episodeTitle1,
        seasonTitle = _seasonTitle,
        seasonId = _seasonId,
        isLastEpisode1 = _isLastEpisode1,
        nextEpisode = _nextEpisode,
        schedule = _schedule,
        episodeSectionTitle = _episodeSectionTitle
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkMovie.Serial?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    booleanAdapter.toJson(writer, value.isSeries)
    writer.name("parent_title")
    stringAdapter.toJson(writer, value.parentTitle)
    writer.name("serial_part")
    stringAdapter.toJson(writer, value.episodeNumber)
    writer.name("part_text")
    stringAdapter.toJson(writer, value.episodeTitle2)
    writer.name("episode_text")
    stringAdapter.toJson(writer, value.episodeTitle1)
    writer.name("season_text")
    stringAdapter.toJson(writer, value.seasonTitle)
    writer.name("season_id")
    stringAdapter.toJson(writer, value.seasonId)
    writer.name("last_part")
    // Written through the Any adapter, so the value goes out with the JSON type of whatever object
    // it holds at run time.
    objectAdapter.toJson(writer, value.isLastEpisode1)
    writer.name("next_serial_part")
    nextEpisodeAdapter.toJson(writer, value.nextEpisode)
    writer.name("schedule")
    scheduleAdapter.toJson(writer, value.schedule)
    writer.name("episode_section_title")
    stringAdapter.toJson(writer, value.episodeSectionTitle)
    writer.endObject()
  }
}
