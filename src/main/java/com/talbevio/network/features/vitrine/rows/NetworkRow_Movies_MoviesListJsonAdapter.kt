/*
 * Decodes the {"data":[...]} wrapper for a movies row into a MoviesList holding a
 * List<NetworkMovie>, and encodes it back under the same single key.
 */
package com.talbevio.network.features.vitrine.rows

import com.talbevio.network.features.vitrine.NetworkMovie
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkRow_Movies_MoviesListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRow.Movies.MoviesList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi resolves the element
   * adapter for NetworkMovie rather than treating the list as untyped.
   */
  private val moviesAdapter: JsonAdapter<List<NetworkMovie>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkMovie::class.java),
      emptySet(), "movies")

  override fun fromJson(reader: JsonReader): NetworkRow.Movies.MoviesList {
    var movies: List<NetworkMovie>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Without a "data" key, movies stays null; any other keys in the wrapper are skipped.
        0 -> movies = moviesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkRow.Movies.MoviesList(
        movies = movies
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkRow.Movies.MoviesList?) {
    // A null wrapper throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    moviesAdapter.toJson(writer, value_.movies)
    writer.endObject()
  }

  /**
   * 50 is the 21 prefix characters, plus 28 for NetworkRow.Movies.MoviesList, plus 1 for ")".
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("NetworkRow.Movies.MoviesList").append(')')
  }
}
