/*
 * Converts MovieActionsDto to and from a JSON object by handing each of its two keys to an adapter
 * fetched from the shared Moshi instance. fromJson walks the object key by key, fills local
 * variables and builds the instance at the end. toJson writes both keys in a fixed order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MovieActionsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MovieActionsDto>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches in
   * fromJson must be renumbered if keys are reordered or added.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "wish")

  private val rateAdapter: JsonAdapter<MovieActionsDto.LikeDto?> = moshi.adapter<MovieActionsDto.LikeDto?>(MovieActionsDto.LikeDto::class.java, emptySet(), "rate")

  private val wishAdapter: JsonAdapter<MovieActionsDto.BookmarkDto?> =
      moshi.adapter<MovieActionsDto.BookmarkDto?>(MovieActionsDto.BookmarkDto::class.java,
      emptySet(), "wish")

  /**
   * Capacity 37 is the 21 + 15 + 1 characters appended, so the builder never grows.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MovieActionsDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): MovieActionsDto {
    reader.beginObject()
    var rate: MovieActionsDto.LikeDto? = null
    var wish: MovieActionsDto.BookmarkDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value: {"rate":{...},"rate":null} ends with rate
        // null.
        0 -> rate = rateAdapter.fromJson(reader)
        1 -> wish = wishAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MovieActionsDto(
        rate = rate,
        wish = wish,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MovieActionsDto?) {
    if (value_ == null) {
      // A null value is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    rateAdapter.toJson(writer, value_.rate)
    writer.name("wish")
    wishAdapter.toJson(writer, value_.wish)
    writer.endObject()
  }
}
