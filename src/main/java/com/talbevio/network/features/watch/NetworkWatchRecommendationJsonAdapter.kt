/*
 * Converts NetworkWatchRecommendation to and from JSON with Moshi's streaming reader and writer.
 * Construction resolves a list adapter for the row type once. fromJson walks the object, hands the
 * "rows" value to that adapter and skips every other key. toJson writes the single "rows" entry
 * through the same adapter.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class NetworkWatchRecommendationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkWatchRecommendation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rows")

  private val recommendationsAdapter: JsonAdapter<List<NetworkWatchRecommendation.NetworkWatchMovies>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkWatchRecommendation.NetworkWatchMovies::class.java), emptySet(), "recommendations")

  /**
   * The capacity 48 is the exact length of the returned label: 21 + 26 + 1 characters.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkWatchRecommendation").append(')')
  }

  /**
   * A missing "rows" key yields recommendations = null. If "rows" appears twice, the later value
   * wins because each match overwrites the local.
   */
  override fun fromJson(reader: JsonReader): NetworkWatchRecommendation {
      var recommendations: List<NetworkWatchRecommendation.NetworkWatchMovies>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> recommendations = recommendationsAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return NetworkWatchRecommendation(
          recommendations = recommendations)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkWatchRecommendation?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("rows")
      recommendationsAdapter.toJson(writer, value_.recommendations)
      writer.endObject()
  }
}
