/*
 * Reads and writes MovieActionsDto.LikeDto. Its "movie" key holds movie-wide rating statistics,
 * and its "user" key holds the viewer's own rating. Both parts are parsed by nested adapters from
 * the Moshi instance in one pass over the object. Either part stays null if its key is absent.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MovieActionsDto_LikeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MovieActionsDto.LikeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("movie", "user")

  /**
   * The last argument only names the property in Moshi's adapter-lookup error messages; the JSON
   * key comes from options.
   */
  private val movieLikeStatsAdapter: JsonAdapter<MovieActionsDto.LikeDto.MovieLikeStat?> =
      moshi.adapter<MovieActionsDto.LikeDto.MovieLikeStat?>(MovieActionsDto.LikeDto.MovieLikeStat::class.java, emptySet(), "movieLikeStats")

  private val userAdapter: JsonAdapter<MovieActionsDto.LikeDto.UserLike?> =
      moshi.adapter<MovieActionsDto.LikeDto.UserLike?>(MovieActionsDto.LikeDto.UserLike::class.java, emptySet(), "user")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MovieActionsDto.LikeDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): MovieActionsDto.LikeDto {
    // The reader must be at the start of an object; any other token makes beginObject throw before
    // a field is read.
    reader.beginObject()
    var movieLikeStats: MovieActionsDto.LikeDto.MovieLikeStat? = null
    var user: MovieActionsDto.LikeDto.UserLike? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> movieLikeStats = movieLikeStatsAdapter.fromJson(reader)
        1 -> user = userAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so a caller reading an enclosing object continues at
    // its next key.
    reader.endObject()
    return MovieActionsDto.LikeDto(
        movieLikeStats = movieLikeStats,
        user = user,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MovieActionsDto.LikeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("movie")
    movieLikeStatsAdapter.toJson(writer, value_.movieLikeStats)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
