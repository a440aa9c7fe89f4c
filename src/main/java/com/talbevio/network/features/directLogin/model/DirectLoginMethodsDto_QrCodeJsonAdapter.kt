/*
 * Converts the QrCode object, which holds a single optional status flag, to and from JSON; an
 * object with no status key yields a QrCode whose status is null.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DirectLoginMethodsDto_QrCodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DirectLoginMethodsDto.QrCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val statusAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "status")

  /**
   * 50 characters: 21 for the prefix, 28 for DirectLoginMethodsDto.QrCode and one parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DirectLoginMethodsDto.QrCode").append(')')
  }

  override fun fromJson(reader: JsonReader): DirectLoginMethodsDto.QrCode {
    var status: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DirectLoginMethodsDto.QrCode(
        status = status
    )
  }

  /**
   * A null QrCode is rejected here, and the message points to nullSafe for callers that need to
   * write null. A null status is still passed on to statusAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: DirectLoginMethodsDto.QrCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
