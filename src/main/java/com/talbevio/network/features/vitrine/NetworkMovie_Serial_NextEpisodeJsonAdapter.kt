/*
 * Converts NetworkMovie.Serial.NextEpisode to and from a JSON object holding four strings and one
 * nested picture object. fromJson scans the keys once, sends "thumbnails" to the NetworkPic
 * adapter from the given Moshi and the other keys to a shared String adapter, then builds the
 * result. toJson writes the five keys in the order of options.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [NetworkMovie.Serial.NextEpisode].
 */
public class NetworkMovie_Serial_NextEpisodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkMovie.Serial.NextEpisode>() {
  /**
   * Indices 0 to 4 follow this order, and fromJson's branches must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "movie_title", "title",
      "season_text", "thumbnails")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Delegates to the adapter Moshi holds for NetworkPic, so the nested object uses the keys
   * "movie_img_b", "movie_img_m" and "movie_img_s", not the property names used here.
   */
  private val picAdapter: JsonAdapter<NetworkPic?> = moshi.adapter(NetworkPic::class.java,
      emptySet(), "thumbnails")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Serial.NextEpisode").append(')')
  }

  public override fun fromJson(reader: JsonReader): NetworkMovie.Serial.NextEpisode {
    var _uid: String? = null
    var _episodeTitle: String? = null
    var _seriesName: String? = null
    var _seasonTitle: String? = null
    var _thumbnails: NetworkPic? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _uid = stringAdapter.fromJson(reader)
        1 -> _episodeTitle = stringAdapter.fromJson(reader)
        // The JSON key "title" fills seriesName, while "movie_title" fills episodeTitle.
        2 -> _seriesName = stringAdapter.fromJson(reader)
        3 -> _seasonTitle = stringAdapter.fromJson(reader)
        4 -> _thumbnails = picAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovie.Serial.NextEpisode(
        uid = _uid,
        episodeTitle = _episodeTitle,
        seriesName = _seriesName,
        seasonTitle = _seasonTitle,
        thumbnails = _thumbnails
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkMovie.Serial.NextEpisode?) {
    // A null root value throws here; null properties are passed to their nested adapters
    // unchanged.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("movie_title")
    stringAdapter.toJson(writer, value.episodeTitle)
    writer.name("title")
    stringAdapter.toJson(writer, value.seriesName)
    writer.name("season_text")
    stringAdapter.toJson(writer, value.seasonTitle)
    writer.name("thumbnails")
    picAdapter.toJson(writer, value.thumbnails)
    writer.endObject()
  }
}
