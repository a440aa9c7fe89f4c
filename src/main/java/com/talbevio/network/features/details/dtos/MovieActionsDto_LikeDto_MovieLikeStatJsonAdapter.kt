/*
 * Reads and writes MovieActionsDto.LikeDto.MovieLikeStat, whose four JSON keys map one to one onto
 * its nullable properties. Only three adapters are held, because average and percent share the
 * Float adapter. fromJson matches each key by its position in options. toJson emits all four keys
 * in declaration order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MovieActionsDto_LikeDto_MovieLikeStatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MovieActionsDto.LikeDto.MovieLikeStat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "average", "percent",
      "enable")

  /**
   * javaObjectType requests the boxed Integer, so an absent or null count can be represented as
   * null.
   */
  private val countAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "count")

  private val averageAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "average")

  private val enableAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "enable")

  /**
   * 59 is 21 + 37 + 1, the exact length of the built text.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("MovieActionsDto.LikeDto.MovieLikeStat").append(')')
  }

  public override fun fromJson(reader: JsonReader): MovieActionsDto.LikeDto.MovieLikeStat {
    reader.beginObject()
    var count: Int? = null
    var average: Float? = null
    var percent: Float? = null
    var enable: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"count":12,"percent":87.5,"extra":[1,2]}, count becomes 12 and percent 87.5. The -1
        // branch skips "extra", and average and enable stay null.
        0 -> count = countAdapter.fromJson(reader)
        1 -> average = averageAdapter.fromJson(reader)
        // Percent is read with averageAdapter because both properties are Float?.
        2 -> percent = averageAdapter.fromJson(reader)
        3 -> enable = enableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MovieActionsDto.LikeDto.MovieLikeStat(
        count = count,
        average = average,
        percent = percent,
        enable = enable,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MovieActionsDto.LikeDto.MovieLikeStat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.name("average")
    averageAdapter.toJson(writer, value_.average)
    writer.name("percent")
    // The same Float adapter writes percent, mirroring how it is read.
    averageAdapter.toJson(writer, value_.percent)
    writer.name("enable")
    enableAdapter.toJson(writer, value_.enable)
    writer.endObject()
  }
}
