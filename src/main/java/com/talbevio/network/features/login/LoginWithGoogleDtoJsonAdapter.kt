/*
 * Reads and writes LoginWithGoogleDto as an object with one "data" key, handing that value to
 * whatever adapter Moshi resolves for LoginData. A missing "data" key leaves the property null,
 * and unknown keys are skipped.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class LoginWithGoogleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginWithGoogleDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<LoginData?> = moshi.adapter(LoginData::class.java, emptySet(), "data")

  /**
   * The capacity 40 equals the text's length: 21 for the prefix, 18 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoginWithGoogleDto").append(')') }

  public override fun fromJson(reader: JsonReader): LoginWithGoogleDto {
    var `data`: LoginData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `data` = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader positioned after this object for any enclosing
    // parser.
    reader.endObject()
    return LoginWithGoogleDto(
        `data` = data,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoginWithGoogleDto?) {
    writeLoginWithGoogleDto(writer, value_)
  }

  public fun writeLoginWithGoogleDto(writer: JsonWriter, `value`: LoginWithGoogleDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
