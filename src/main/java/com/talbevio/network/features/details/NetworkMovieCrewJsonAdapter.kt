/*
 * Reads and writes NetworkMovieCrew as a JSON object with the keys ActorCrewData and
 * OtherCrewData. Each value is handed to a Moshi adapter obtained once in the constructor.
 * fromJson accepts the keys in any order and ignores extra keys, while toJson writes both keys
 * every time.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkMovieCrewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkMovieCrew>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson: 0 is ActorCrewData
   * and 1 is OtherCrewData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ActorCrewData", "OtherCrewData")

  private val nullableNetworkCrewInfoAdapter: JsonAdapter<NetworkMovieCrew.NetworkCrewInfo?> =
      moshi.adapter(NetworkMovieCrew.NetworkCrewInfo::class.java, emptySet(), "actorCrewInfo")

  private val nullableListOfNetworkCrewInfoAdapter:
      JsonAdapter<List<NetworkMovieCrew.NetworkCrewInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkMovieCrew.NetworkCrewInfo::class.java), emptySet(), "otherCrewInfo")

  /**
   * The capacity 38 is the exact result length: 21 characters of prefix, 16 for the name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NetworkMovieCrew").append(')') }

  override fun fromJson(reader: JsonReader): NetworkMovieCrew {
    var actorCrewInfo: NetworkMovieCrew.NetworkCrewInfo? = null
    var otherCrewInfo: List<NetworkMovieCrew.NetworkCrewInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the input leaves its variable null, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> actorCrewInfo = nullableNetworkCrewInfoAdapter.fromJson(reader)
        1 -> otherCrewInfo = nullableListOfNetworkCrewInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next selectName would land on the
          // leftover value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovieCrew(
        actorCrewInfo = actorCrewInfo,
        otherCrewInfo = otherCrewInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMovieCrew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ActorCrewData")
    nullableNetworkCrewInfoAdapter.toJson(writer, value_.actorCrewInfo)
    writer.name("OtherCrewData")
    nullableListOfNetworkCrewInfoAdapter.toJson(writer, value_.otherCrewInfo)
    writer.endObject()
  }
}
