/*
 * Reads and writes the one-field Stats object. On reading, the count key fills a local and every
 * other key is skipped. On writing, the count key is always emitted, even when its value is null.
 */
package com.talbevio.network.features.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatsJsonAdapter(moshi: Moshi) : JsonAdapter<Stats>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")
    /**
     * The boxed Integer type lets a JSON null count decode to null instead of throwing.
     */
    private val countAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "count")

    override fun fromJson(reader: JsonReader): Stats {
        reader.beginObject()
        var count: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = countAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // An empty object {} yields Stats(count = null).
        reader.endObject()
        return Stats(
            count = count,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Stats?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is the starting capacity, which is exactly the length of the resulting text.
        return StringBuilder(27)
            .append("GeneratedJsonAdapter(").append("Stats").append(')')
            .toString()
    }
}
