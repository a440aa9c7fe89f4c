/*
 * Converts NetworkMovie.LastWatch to and from a one-key JSON object, mapping "percent" to the
 * percent string and skipping every other key on read.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [NetworkMovie.LastWatch].
 */
public class NetworkMovie_LastWatchJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkMovie.LastWatch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("percent")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "percent")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.LastWatch").append(')')
  }

  public override fun fromJson(reader: JsonReader): NetworkMovie.LastWatch {
    var _percent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _percent = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of the unknown key, including any nested objects or
          // arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "percent" is absent or null, the result holds null and no default is substituted.
    return NetworkMovie.LastWatch(
        percent = _percent
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkMovie.LastWatch?) {
    // A null root value is rejected here; a caller who needs a JSON null must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percent")
    stringAdapter.toJson(writer, value.percent)
    writer.endObject()
  }
}
