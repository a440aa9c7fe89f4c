/*
 * Reads and writes MovieActionsDto.BookmarkDto, mapping the JSON key "link" to bookmarkLink and
 * "enable" to isBookmarked. A key missing from the input leaves its property null, and unknown
 * keys are skipped.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MovieActionsDto_BookmarkDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MovieActionsDto.BookmarkDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link", "enable")

  private val bookmarkLinkAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "bookmarkLink")

  /**
   * javaObjectType asks for the boxed Boolean, so the adapter can carry null; Boolean::class.java
   * would mean the primitive boolean.
   */
  private val isBookmarkedAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isBookmarked")

  /**
   * Capacity 49 equals the 21 + 27 + 1 appended characters.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MovieActionsDto.BookmarkDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): MovieActionsDto.BookmarkDto {
    reader.beginObject()
    var bookmarkLink: String? = null
    var isBookmarked: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bookmarkLink = bookmarkLinkAdapter.fromJson(reader)
        1 -> isBookmarked = isBookmarkedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects included, so the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MovieActionsDto.BookmarkDto(
        bookmarkLink = bookmarkLink,
        isBookmarked = isBookmarked,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MovieActionsDto.BookmarkDto?) {
    // Callers that may pass null need the nullSafe wrapper named in the message; this method
    // itself never writes a JSON null for the whole object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written in the order link, enable, whatever order they had on input.
    writer.name("link")
    bookmarkLinkAdapter.toJson(writer, value_.bookmarkLink)
    writer.name("enable")
    isBookmarkedAdapter.toJson(writer, value_.isBookmarked)
    writer.endObject()
  }
}
