/*
 * Converts LogoutDto to and from an object with one "data" key, passing the nested object to the
 * adapter Moshi resolves for LogoutDto.Data. An absent "data" gives a null property, and other
 * keys are skipped whole, including nested objects.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class LogoutDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<LogoutDto.Data?> = moshi.adapter(LogoutDto.Data::class.java, emptySet(),
      "data")

  /**
   * The capacity 31 is 21 for the prefix, 9 for "LogoutDto" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LogoutDto").append(')') }

  public override fun fromJson(reader: JsonReader): LogoutDto {
    var `data`: LogoutDto.Data? = null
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
    // This must run after the loop, so that this object's closing brace is consumed before the
    // caller reads on.
    reader.endObject()
    return LogoutDto(
        `data` = data,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LogoutDto?) {
    writeLogoutDto(writer, value_)
  }

  public fun writeLogoutDto(writer: JsonWriter, `value`: LogoutDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
