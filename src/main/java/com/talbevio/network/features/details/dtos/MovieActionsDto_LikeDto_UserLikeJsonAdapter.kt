/*
 * Reads and writes MovieActionsDto.LikeDto.UserLike: the user's rate string, a rate status and two
 * link strings. One String adapter serves all three text keys. A separate adapter looked up from
 * Moshi turns rate_status into a RateStatus constant. As in the other adapters, the key order in
 * options fixes the branch numbers in fromJson.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MovieActionsDto_LikeDto_UserLikeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MovieActionsDto.LikeDto.UserLike>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "rate_status", "like_url",
      "dislike_url")

  /**
   * Shared by rate, like_url and dislike_url; the "rate" name passed here only appears in Moshi's
   * lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "rate")

  private val rateStatusAdapter: JsonAdapter<MovieActionsDto.LikeDto.RateStatus?> =
      moshi.adapter<MovieActionsDto.LikeDto.RateStatus?>(MovieActionsDto.LikeDto.RateStatus::class.java, emptySet(), "rateStatus")

  /**
   * 54 is 21 + 32 + 1, the length of the appended text.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("MovieActionsDto.LikeDto.UserLike").append(')')
  }

  public override fun fromJson(reader: JsonReader): MovieActionsDto.LikeDto.UserLike {
    reader.beginObject()
    var rate: String? = null
    var rateStatus: MovieActionsDto.LikeDto.RateStatus? = null
    var likeUrl: String? = null
    var dislikeUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"rate":"8","like_url":"a"}, rate is "8" and likeUrl is "a", while rateStatus and
        // dislikeUrl stay null.
        0 -> rate = stringAdapter.fromJson(reader)
        1 -> rateStatus = rateStatusAdapter.fromJson(reader)
        2 -> likeUrl = stringAdapter.fromJson(reader)
        3 -> dislikeUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MovieActionsDto.LikeDto.UserLike(
        rate = rate,
        rateStatus = rateStatus,
        likeUrl = likeUrl,
        dislikeUrl = dislikeUrl,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MovieActionsDto.LikeDto.UserLike?) {
    // A null UserLike is rejected with an exception instead of being written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its property is null. Whether a null pair then appears in the
    // output depends on the nested adapter and the writer's settings.
    writer.name("rate")
    stringAdapter.toJson(writer, value_.rate)
    writer.name("rate_status")
    rateStatusAdapter.toJson(writer, value_.rateStatus)
    writer.name("like_url")
    stringAdapter.toJson(writer, value_.likeUrl)
    writer.name("dislike_url")
    stringAdapter.toJson(writer, value_.dislikeUrl)
    writer.endObject()
  }
}
