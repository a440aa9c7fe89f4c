/*
 * Converts the rel_data object between JSON and GeneralMovieInfoDto.RelData. It reads and writes
 * the single rel_type_txt key with a String adapter obtained from Moshi at construction.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeneralMovieInfoDto_RelDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeneralMovieInfoDto.RelData>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "rel_type_txt",
    )

    private val relTypeTextAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "relTypeText",
    )

    /**
     * RelData is built from the last rel_type_txt value seen, or from null when the key is absent.
     * All other keys are skipped along with their values.
     */
    override fun fromJson(reader: JsonReader): GeneralMovieInfoDto.RelData {
        reader.beginObject()
        var relTypeText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> relTypeText = relTypeTextAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeneralMovieInfoDto.RelData(
            relTypeText = relTypeText,
        )
    }

    override fun toJson(writer: JsonWriter, value: GeneralMovieInfoDto.RelData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("rel_type_txt")
        relTypeTextAdapter.toJson(writer, value.relTypeText)
        writer.endObject()
    }

    /**
     * The capacity 49 is 21 for "GeneratedJsonAdapter(", 27 for "GeneralMovieInfoDto.RelData" and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("GeneralMovieInfoDto.RelData")
        append(')')
    }
}
