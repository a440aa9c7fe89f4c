/*
 * Moshi adapter that reads the JSON keys url and ratio into NetworkImage and writes them back
 * under the same names.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The [JsonAdapter] that Moshi looks up for [NetworkImage]. */
class NetworkImageJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkImage>() {
    /**
     * The indices 0 and 1 that fromJson switches on come from this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "ratio")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): NetworkImage {
        var url: String? = null
        var aspectRatio: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Absent keys stay null, and a key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                1 -> aspectRatio = stringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is passed over together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkImage(url = url, aspectRatio = aspectRatio)
    }

    override fun toJson(writer: JsonWriter, value: NetworkImage?) {
        // Null values are not written; callers wrap the adapter with nullSafe() for that.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("ratio")
        stringAdapter.toJson(writer, value.aspectRatio)
        writer.endObject()
    }
}
