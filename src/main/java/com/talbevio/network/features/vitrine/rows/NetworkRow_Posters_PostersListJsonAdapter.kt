/*
 * Wraps and unwraps the poster list of a posters row, which travels as an object whose only
 * recognised key is "data", holding an array of NetworkPoster.
 */
package com.talbevio.network.features.vitrine.rows

import com.talbevio.network.features.vitrine.NetworkPoster
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkRow_Posters_PostersListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRow.Posters.PostersList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Element decoding is left to the adapter Moshi holds for NetworkPoster, looked up through the
   * List<NetworkPoster> type built here.
   */
  private val postersAdapter: JsonAdapter<List<NetworkPoster>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPoster::class.java),
      emptySet(), "posters")

  override fun fromJson(reader: JsonReader): NetworkRow.Posters.PostersList {
    var posters: List<NetworkPoster>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent "data" key gives posters = null; an empty array [] gives an empty list.
        0 -> posters = postersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkRow.Posters.PostersList(
        posters = posters
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkRow.Posters.PostersList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The "data" key is written even when posters is null, so the output keeps the shape that
    // fromJson expects.
    writer.beginObject()
    writer.name("data")
    postersAdapter.toJson(writer, value_.posters)
    writer.endObject()
  }

  /**
   * 52 is the 21 prefix characters, plus 30 for NetworkRow.Posters.PostersList, plus 1 for ")".
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("NetworkRow.Posters.PostersList").append(')')
  }
}
