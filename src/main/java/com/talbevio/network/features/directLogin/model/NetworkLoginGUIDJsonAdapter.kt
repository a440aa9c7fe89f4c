/*
 * Converts NetworkLoginGUID to and from JSON with two delegate adapters: one String adapter shared
 * by code, type and message, and a boxed Long adapter for validity. fromJson fills whichever of
 * the four keys are present and leaves the rest null. toJson writes them back under their JSON
 * names, so message goes out as notif_text.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLoginGUIDJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkLoginGUID>() {
  /**
   * Indices 0 to 3 here select the four branches in fromJson; reordering this list without the
   * branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "type", "notif_text",
      "validity")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val validityAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "validity")

  /**
   * 38 characters: 21 for the prefix, 16 for NetworkLoginGUID and one parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NetworkLoginGUID").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkLoginGUID {
    var code: String? = null
    var type: String? = null
    var message: String? = null
    var validity: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> message = stringAdapter.fromJson(reader)
        3 -> validity = validityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkLoginGUID(
        code = code,
        type = type,
        message = message,
        validity = validity
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkLoginGUID?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("notif_text")
    stringAdapter.toJson(writer, value_.message)
    writer.name("validity")
    validityAdapter.toJson(writer, value_.validity)
    writer.endObject()
  }
}
