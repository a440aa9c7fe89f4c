/*
 * Converts NetworkPic to and from a JSON object, mapping "movie_img_b", "movie_img_m" and
 * "movie_img_s" to bigUrl, mediumUrl and smallUrl. fromJson accepts the keys in any order and
 * skips unknown ones, and toJson writes them in the order big, medium, small.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [NetworkPic].
 */
public class NetworkPicJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPic>() {
  /**
   * This order gives the indices that fromJson switches on: 0 for big, 1 for medium and 2 for
   * small.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("movie_img_b", "movie_img_m",
      "movie_img_s")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bigUrl")

  /**
   * Capacity 32: 21 prefix characters, 10 for the name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("NetworkPic").append(')')
  }

  public override fun fromJson(reader: JsonReader): NetworkPic {
    var _bigUrl: String? = null
    var _mediumUrl: String? = null
    var _smallUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _bigUrl = stringAdapter.fromJson(reader)
        1 -> _mediumUrl = stringAdapter.fromJson(reader)
        2 -> _smallUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys leave their URLs null, and no default such as NetworkPic.EMPTY is applied.
    return NetworkPic(
        bigUrl = _bigUrl,
        mediumUrl = _mediumUrl,
        smallUrl = _smallUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkPic?) {
    // Rejects a null root value; wrap this adapter with nullSafe() to emit a JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("movie_img_b")
    stringAdapter.toJson(writer, value.bigUrl)
    writer.name("movie_img_m")
    stringAdapter.toJson(writer, value.mediumUrl)
    writer.name("movie_img_s")
    stringAdapter.toJson(writer, value.smallUrl)
    writer.endObject()
  }
}
