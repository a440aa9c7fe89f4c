/*
 * Maps NetworkMovieCrew.NetworkProfile to and from a JSON object of four optional strings:
 * profile_image, name_fa, name_en and link_key, the last stored as moviesListLink. fromJson fills
 * each field by its key index and leaves absent fields null, while toJson writes all four keys in
 * that order.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkMovieCrew_NetworkProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMovieCrew.NetworkProfile>() {
  /**
   * The order sets the indices: profile_image is 0, name_fa 1, name_en 2 and link_key 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile_image", "name_fa",
      "name_en", "link_key")

  /**
   * A single String adapter is reused for all four fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileImage")

  /**
   * 53 is 21 prefix characters plus 31 for the type name plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("NetworkMovieCrew.NetworkProfile").append(')') }

  override fun fromJson(reader: JsonReader): NetworkMovieCrew.NetworkProfile {
    var profileImage: String? = null
    var nameFa: String? = null
    var nameEn: String? = null
    var moviesListLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"name_en":"A","age":3}, only nameEn becomes A; age returns -1 and is skipped, and the
      // other three fields stay null.
      when (reader.selectName(options)) {
        0 -> profileImage = nullableStringAdapter.fromJson(reader)
        1 -> nameFa = nullableStringAdapter.fromJson(reader)
        2 -> nameEn = nullableStringAdapter.fromJson(reader)
        3 -> moviesListLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovieCrew.NetworkProfile(
        profileImage = profileImage,
        nameFa = nameFa,
        nameEn = nameEn,
        moviesListLink = moviesListLink
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMovieCrew.NetworkProfile?) {
    // The check runs before beginObject, so a null value leaves the writer untouched.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_image")
    nullableStringAdapter.toJson(writer, value_.profileImage)
    writer.name("name_fa")
    nullableStringAdapter.toJson(writer, value_.nameFa)
    writer.name("name_en")
    nullableStringAdapter.toJson(writer, value_.nameEn)
    writer.name("link_key")
    nullableStringAdapter.toJson(writer, value_.moviesListLink)
    writer.endObject()
  }
}
