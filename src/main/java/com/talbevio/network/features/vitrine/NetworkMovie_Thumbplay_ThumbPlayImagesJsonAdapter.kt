/*
 * Converts NetworkMovie.Thumbplay.ThumbPlayImages to and from a JSON object of three image URL
 * strings keyed "thumbplay_img_s", "thumbplay_img_m" and "thumbplay_img_b". fromJson fills
 * smallUrl, mediumUrl and bigUrl from those keys in whatever order they arrive and ignores any
 * other key. toJson writes them back in the order small, medium, big.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [NetworkMovie.Thumbplay.ThumbPlayImages].
 */
public class NetworkMovie_Thumbplay_ThumbPlayImagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkMovie.Thumbplay.ThumbPlayImages>() {
  /**
   * The order is small, medium, big, the reverse of NetworkPic's big-first list, and fromJson's
   * indices 0, 1 and 2 follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumbplay_img_s",
      "thumbplay_img_m", "thumbplay_img_b")

  /**
   * A single String adapter serves all three URLs.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "smallUrl")

  /**
   * Capacity 60 is the exact length: 21 prefix characters, 38 for the type name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Thumbplay.ThumbPlayImages").append(')')
  }

  public override fun fromJson(reader: JsonReader): NetworkMovie.Thumbplay.ThumbPlayImages {
    var _smallUrl: String? = null
    var _mediumUrl: String? = null
    var _bigUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _smallUrl = stringAdapter.fromJson(reader)
        1 -> _mediumUrl = stringAdapter.fromJson(reader)
        2 -> _bigUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovie.Thumbplay.ThumbPlayImages(
        smallUrl = _smallUrl,
        mediumUrl = _mediumUrl,
        bigUrl = _bigUrl
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: NetworkMovie.Thumbplay.ThumbPlayImages?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbplay_img_s")
    stringAdapter.toJson(writer, value.smallUrl)
    writer.name("thumbplay_img_m")
    stringAdapter.toJson(writer, value.mediumUrl)
    writer.name("thumbplay_img_b")
    stringAdapter.toJson(writer, value.bigUrl)
    writer.endObject()
  }
}
