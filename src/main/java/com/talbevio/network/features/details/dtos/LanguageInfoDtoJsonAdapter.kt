/*
 * Converts LanguageInfoDto to and from a JSON object with name and code keys. Values are read
 * straight from the JsonReader and written straight to the JsonWriter, with no child adapters.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads "name" and "code"; every other key is skipped, and a missing one keeps its default.
 */
class LanguageInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanguageInfoDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "code")


    /**
     * The empty-string starting values equal the class defaults, so the constructor always gets
     * two non-null strings. nextString accepts a JSON number and returns its text, so "code": 12
     * becomes "12". A JSON null or a nested object makes it throw JsonDataException.
     */
    override fun fromJson(reader: JsonReader): LanguageInfoDto {
        var name = ""
        var code = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = reader.nextString()
                1 -> code = reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LanguageInfoDto(name, code)
    }

    /**
     * Writes name and code.
     */
    override fun toJson(writer: JsonWriter, value: LanguageInfoDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name").value(value.name)
        writer.name("code").value(value.code)
        writer.endObject()
    }

    /**
     * The capacity 37 is 21 for "GeneratedJsonAdapter(", 15 for "LanguageInfoDto" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("LanguageInfoDto")
        append(')')
    }
}
