/*
 * Reads and writes CountdownColorstepDto as a JSON object with the keys color and time. fromJson
 * starts with both fields null, fills those whose keys appear and skips the rest. toJson always
 * writes both keys, color first.
 */
package com.talbevio.network.features.details.dtos.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CountdownColorstepDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CountdownColorstepDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color", "time")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "color")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "time")

    public override fun fromJson(reader: JsonReader): CountdownColorstepDto {
        reader.beginObject()
        var color: String? = null
        var time: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> color = stringAdapter.fromJson(reader)
                // Index 1 comes from the position of time in options, so reordering that list
                // without reordering these branches would swap the fields.
                1 -> time = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountdownColorstepDto(
            color = color,
            time = time
        )
    }

    public override fun toJson(writer: JsonWriter, value: CountdownColorstepDto?) {
        // A null DTO is rejected rather than written as JSON null; callers that need null must
        // wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("time")
        integerAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    /**
     * 43 is the exact result length: 21 characters for the prefix, 21 for the class name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("CountdownColorstepDto").append(')')
        }
}
