/*
 * Reads and writes LogoutDto.Data as an object whose only known key is "type", kept as a nullable
 * string. fromJson returns an instance even for {}, with type null. toJson passes "type" to the
 * writer every time but refuses a null Data itself.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class LogoutDto_DataJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutDto.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  /**
   * Because the adapter is typed String?, a JSON null yields a null property rather than an error,
   * and so does an absent "type".
   */
  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "type")

  /**
   * The capacity 36 is 21 for the prefix, 14 for "LogoutDto.Data" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LogoutDto.Data").append(')') }

  public override fun fromJson(reader: JsonReader): LogoutDto.Data {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogoutDto.Data(
        type = type,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LogoutDto.Data?) {
    writeLogoutDataValue(writer, value_)
  }

  public fun writeLogoutDataValue(writer: JsonWriter, `value`: LogoutDto.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
