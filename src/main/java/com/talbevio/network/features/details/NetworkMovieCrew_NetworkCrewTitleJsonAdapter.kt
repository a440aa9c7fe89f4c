/*
 * Maps NetworkMovieCrew.NetworkCrewTitle to and from a JSON object of three optional strings keyed
 * title_fa, title_en and title_ar. Absent keys stay null and unknown keys are skipped, while
 * toJson writes all three keys in that fixed order.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMovieCrew_NetworkCrewTitleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMovieCrew.NetworkCrewTitle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title_fa", "title_en",
      "title_ar")

  /**
   * One String adapter serves all three fields because they share the same type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "titleFa")

  /**
   * 55 is 21 prefix characters plus 33 for the type name plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NetworkMovieCrew.NetworkCrewTitle").append(')') }

  override fun fromJson(reader: JsonReader): NetworkMovieCrew.NetworkCrewTitle {
    var titleFa: String? = null
    var titleEn: String? = null
    var titleAr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 2 follow the options order, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> titleFa = nullableStringAdapter.fromJson(reader)
        1 -> titleEn = nullableStringAdapter.fromJson(reader)
        2 -> titleAr = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovieCrew.NetworkCrewTitle(
        titleFa = titleFa,
        titleEn = titleEn,
        titleAr = titleAr
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMovieCrew.NetworkCrewTitle?) {
    // A null value is rejected before beginObject, so nothing partial is written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title_fa")
    nullableStringAdapter.toJson(writer, value_.titleFa)
    writer.name("title_en")
    nullableStringAdapter.toJson(writer, value_.titleEn)
    writer.name("title_ar")
    nullableStringAdapter.toJson(writer, value_.titleAr)
    writer.endObject()
  }
}
