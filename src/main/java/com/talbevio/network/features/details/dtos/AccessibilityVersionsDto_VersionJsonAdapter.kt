/*
 * Reads and writes AccessibilityVersionsDto.Version, whose only known key is "uid": fromJson keeps
 * that string and skips anything else, and toJson writes just that one key.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AccessibilityVersionsDto_VersionJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccessibilityVersionsDto.Version>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "movieUid")

  /**
   * An empty object, or one without "uid", yields a Version whose movieUid is null.
   */
  public override fun fromJson(reader: JsonReader): AccessibilityVersionsDto.Version {
    var movieUid: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> movieUid = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccessibilityVersionsDto.Version(
        movieUid = movieUid
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AccessibilityVersionsDto.Version?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    // A null movieUid is still passed on under "uid".
    stringAdapter.toJson(writer, value_.movieUid)
    writer.endObject()
  }

  /**
   * The capacity 54 is the exact result length, 21 + 32 + 1.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AccessibilityVersionsDto.Version").append(')') }
}
