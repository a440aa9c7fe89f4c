/*
 * Converts NetworkMovieCrew.NetworkCrewInfo to and from a JSON object whose post_info value is a
 * title object and whose profile value is an array of profiles. Each value is delegated to
 * whatever adapter Moshi resolves for its type, so nested parsing happens in those adapters and
 * not here.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkMovieCrew_NetworkCrewInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMovieCrew.NetworkCrewInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("post_info", "profile")

  private val nullableNetworkCrewTitleAdapter: JsonAdapter<NetworkMovieCrew.NetworkCrewTitle?> =
      moshi.adapter(NetworkMovieCrew.NetworkCrewTitle::class.java, emptySet(), "crewTitle")

  /**
   * The parameterized List type lets Moshi build a list adapter that reads each array element as a
   * NetworkProfile.
   */
  private val nullableListOfNetworkProfileAdapter:
      JsonAdapter<List<NetworkMovieCrew.NetworkProfile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkMovieCrew.NetworkProfile::class.java), emptySet(), "profiles")

  /**
   * 54 is the exact length: 21 prefix characters, 32 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NetworkMovieCrew.NetworkCrewInfo").append(')') }

  override fun fromJson(reader: JsonReader): NetworkMovieCrew.NetworkCrewInfo {
    var crewTitle: NetworkMovieCrew.NetworkCrewTitle? = null
    var profiles: List<NetworkMovieCrew.NetworkProfile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is post_info and 1 is profile, following the options order; any other key yields
      // -1.
      when (reader.selectName(options)) {
        0 -> crewTitle = nullableNetworkCrewTitleAdapter.fromJson(reader)
        1 -> profiles = nullableListOfNetworkProfileAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovieCrew.NetworkCrewInfo(
        crewTitle = crewTitle,
        profiles = profiles
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMovieCrew.NetworkCrewInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written even when their values are null; whether those pairs appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("post_info")
    nullableNetworkCrewTitleAdapter.toJson(writer, value_.crewTitle)
    writer.name("profile")
    nullableListOfNetworkProfileAdapter.toJson(writer, value_.profiles)
    writer.endObject()
  }
}
