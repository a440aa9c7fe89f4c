/*
 * Converts DirectLoginMethodsDto to and from JSON, handing each field to an adapter obtained from
 * the given Moshi instance. fromJson walks the object once, matches keys against a fixed option
 * table, and passes the nested qrCode and directLogin objects to their own adapters. toJson writes
 * the three keys in a fixed order.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DirectLoginMethodsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DirectLoginMethodsDto>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is id, 1 is qrCode and 2 is
   * directLogin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "qrCode", "directLogin")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val qrCodeAdapter: JsonAdapter<DirectLoginMethodsDto.QrCode?> =
      moshi.adapter(DirectLoginMethodsDto.QrCode::class.java, emptySet(), "qrCode")

  private val directLoginAdapter: JsonAdapter<DirectLoginMethodsDto.DirectLogin?> =
      moshi.adapter(DirectLoginMethodsDto.DirectLogin::class.java, emptySet(), "directLogin")

  /**
   * The capacity 43 is the exact output length: 21 characters of prefix, 21 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DirectLoginMethodsDto").append(')')
  }

  override fun fromJson(reader: JsonReader): DirectLoginMethodsDto {
    var id: Int? = null
    var qrCode: DirectLoginMethodsDto.QrCode? = null
    var directLogin: DirectLoginMethodsDto.DirectLogin? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys absent from the input leave their field null, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> qrCode = qrCodeAdapter.fromJson(reader)
        2 -> directLogin = directLoginAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DirectLoginMethodsDto(
        id = id,
        qrCode = qrCode,
        directLogin = directLogin
    )
  }

  override fun toJson(writer: JsonWriter, value_: DirectLoginMethodsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("qrCode")
    qrCodeAdapter.toJson(writer, value_.qrCode)
    writer.name("directLogin")
    directLoginAdapter.toJson(writer, value_.directLogin)
    writer.endObject()
  }
}
