/*
 * Parses and writes a SeasonsDto, the outer object whose only known key is "data". The nested
 * object goes to the adapter Moshi provides for SeasonsInfoDto. That adapter passes its attributes
 * to SeasonsAttributeDto, which reads the season list.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SeasonsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val seasonDataAdapter: JsonAdapter<SeasonsInfoDto?> = moshi.adapter(SeasonsInfoDto::class.java, emptySet(),
        "seasonData")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SeasonsDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): SeasonsDto {
        reader.beginObject()
        var seasonData: SeasonsInfoDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "data" is absent or is a JSON null, seasonData stays null.
                0 -> seasonData = seasonDataAdapter.fromJson(reader)
                -1 -> {
                    // Every other top-level key is dropped together with its value, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SeasonsDto(
            seasonData = seasonData,
        )
    }

    public override fun toJson(writer: JsonWriter, value: SeasonsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        seasonDataAdapter.toJson(writer, value.seasonData)
        writer.endObject()
    }
}
