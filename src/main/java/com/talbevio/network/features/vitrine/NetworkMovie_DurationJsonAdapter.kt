/*
 * Converts NetworkMovie.Duration to and from a JSON object, reading the "value" key into second
 * and "text" into text. fromJson scans the keys once and sends each one to an adapter taken from
 * the given Moshi. toJson writes both keys back in a fixed order and leaves null handling to those
 * nested adapters.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [NetworkMovie.Duration].
 */
public class NetworkMovie_DurationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkMovie.Duration>() {
  /**
   * The order here sets the indices that selectName returns, and fromJson's branches must match
   * it: 0 is "value" and 1 is "text".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "text")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "second")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Capacity 43 is the exact output length: 21 prefix characters, 21 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Duration").append(')')
  }

  public override fun fromJson(reader: JsonReader): NetworkMovie.Duration {
    var _second: Long? = null
    var _text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _second = longAdapter.fromJson(reader)
        1 -> _text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the JSON leaves its property null, and a repeated key keeps its last
    // value.
    return NetworkMovie.Duration(
        second = _second,
        text = _text
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkMovie.Duration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    longAdapter.toJson(writer, value.second)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
