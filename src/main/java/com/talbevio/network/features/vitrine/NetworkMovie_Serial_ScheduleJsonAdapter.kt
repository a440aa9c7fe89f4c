/*
 * Converts NetworkMovie.Serial.Schedule to and from a JSON object with a single "text" key, which
 * is the nested form read under Serial's "schedule" key.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [NetworkMovie.Serial.Schedule].
 */
public class NetworkMovie_Serial_ScheduleJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkMovie.Serial.Schedule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Capacity 50 matches the result: 21 prefix characters, 28 for the type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Serial.Schedule").append(')')
  }

  public override fun fromJson(reader: JsonReader): NetworkMovie.Serial.Schedule {
    var _text: String? = null
    reader.beginObject()
    // Loops until the end of the object, so an empty object yields a Schedule whose text is null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the full value of the unknown key, including nested content, which
          // keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovie.Serial.Schedule(
        text = _text
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkMovie.Serial.Schedule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
