package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Has no known names. Every key in the object is skipped and a fresh LanguageInfoDto is returned,
 * so name and code are never read from JSON.
 */
class LanguageInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanguageInfoDto>() {

    /**
     * With an empty options list, selectName always returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()


    override fun fromJson(reader: JsonReader): LanguageInfoDto {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LanguageInfoDto()
    }

    /**
     * Always writes an empty object. name and code are never serialized.
     */
    override fun toJson(writer: JsonWriter, value: LanguageInfoDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 37 = 21 + 15 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("LanguageInfoDto")
        append(')')
    }
}
