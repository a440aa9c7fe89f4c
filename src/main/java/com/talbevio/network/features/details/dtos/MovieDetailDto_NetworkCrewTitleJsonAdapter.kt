/*
 * Converts a NetworkCrewTitle to and from a JSON object whose only recognised key is title. Other
 * keys are skipped, and an absent title stays null. A crew profile's post_info value has this
 * shape.
 */
package com.talbevio.network.features.details.dtos

import com.talbevio.network.features.details.dtos.MovieDetailDto.NetworkCrewTitle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MovieDetailDto_NetworkCrewTitleJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCrewTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun fromJson(reader: JsonReader): NetworkCrewTitle? {
        reader.beginObject()
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If title appears more than once, the last value wins.
                0 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is discarded, both name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCrewTitle(title)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCrewTitle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 = 21 + 31 + 1 characters, the exact length of the result.
        val out = StringBuilder(53)
        out.append("GeneratedJsonAdapter(").append("MovieDetailDto.NetworkCrewTitle").append(')')
        return out.toString()
    }
}
