/*
 * Converts the nested DirectLogin object to and from JSON, reading status as a boxed Boolean and
 * method through Moshi's adapter for the LoginMethod enum. Like the parent adapter, it accepts
 * keys in any order, skips unknown ones, and writes status then method.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DirectLoginMethodsDto_DirectLoginJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DirectLoginMethodsDto.DirectLogin>() {
  /**
   * Position in this table is the number selectName returns: 0 for status, 1 for method, and -1
   * for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "method")

  private val statusAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "status")

  private val methodAdapter: JsonAdapter<DirectLoginMethodsDto.DirectLogin.LoginMethod?> =
      moshi.adapter(DirectLoginMethodsDto.DirectLogin.LoginMethod::class.java, emptySet(), "method")

  /**
   * 55 characters: 21 for the prefix, 33 for DirectLoginMethodsDto.DirectLogin and one
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DirectLoginMethodsDto.DirectLogin").append(')')
  }

  override fun fromJson(reader: JsonReader): DirectLoginMethodsDto.DirectLogin {
    var status: Boolean? = null
    var method: DirectLoginMethodsDto.DirectLogin.LoginMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader)
        1 -> method = methodAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DirectLoginMethodsDto.DirectLogin(
        status = status,
        method = method
    )
  }

  override fun toJson(writer: JsonWriter, value_: DirectLoginMethodsDto.DirectLogin?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("method")
    methodAdapter.toJson(writer, value_.method)
    writer.endObject()
  }
}
