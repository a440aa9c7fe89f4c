/*
 * Converts a SeasonsInfoDto to and from a JSON object with "type", "id" and "attributes" keys.
 * fromJson reads the three keys in any order and skips others. It builds the DTO with null for
 * each key that is not present. toJson writes the same three keys back in that order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SeasonsInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonsInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "attributes")

    /**
     * type and id share this adapter; both are read and written as nullable strings.
     */
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Handles the nested attributes object, so parsing continues into the count and the season
     * list.
     */
    private val attributesAdapter: JsonAdapter<SeasonsAttributeDto?> = moshi.adapter(SeasonsAttributeDto::class.java, emptySet(), "attributes")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SeasonsInfoDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): SeasonsInfoDto {
        reader.beginObject()
        var type: String? = null
        var id: String? = null
        var attributes: SeasonsAttributeDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader)
                1 -> id = typeAdapter.fromJson(reader)
                2 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the outer adapter's reader continues after this
        // object.
        reader.endObject()
        return SeasonsInfoDto(
            type = type,
            id = id,
            attributes = attributes,
        )
    }

    public override fun toJson(writer: JsonWriter, value: SeasonsInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("id")
        typeAdapter.toJson(writer, value.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
