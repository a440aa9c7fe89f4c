/*
 * Reads and writes a NetworkUserProfile as a JSON object with the keys "token", "username" and
 * "userid". All three values go through one shared Moshi String adapter. fromJson fills nullable
 * locals in whatever order the keys arrive, then builds the profile once the object closes. toJson
 * always writes the three keys in that fixed order.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("NAME_SHADOWING", "DEPRECATION")
public class NetworkUserProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkUserProfile>() {
  /**
   * Indexes 0 to 2 here must match the branches in fromJson, so reordering these names means
   * reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "username", "userid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: NetworkUserProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("userid")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NetworkUserProfile {
    // A key missing from the input leaves its local null, and a repeated key overwrites the
    // earlier one, so the last value wins.
    var token: String? = null
    var username: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader)
        1 -> username = stringAdapter.fromJson(reader)
        2 -> userId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkUserProfile(
      token = token,
      username = username,
      userId = userId
    )
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkUserProfile").append(')')
    }
}
