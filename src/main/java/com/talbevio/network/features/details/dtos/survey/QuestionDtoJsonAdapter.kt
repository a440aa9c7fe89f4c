/*
 * Converts QuestionDto to and from a JSON object with the single key title. Any other key is
 * skipped when reading, and writing emits only title.
 */
package com.talbevio.network.features.details.dtos.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class QuestionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    public override fun fromJson(reader: JsonReader): QuestionDto {
        reader.beginObject()
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so the name is skipped here
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuestionDto(
            title = title
        )
    }

    public override fun toJson(writer: JsonWriter, value: QuestionDto?) {
        // Throws for a null DTO instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 33 matches the text: 21 prefix characters, 11 for QuestionDto and 1 parenthesis.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("QuestionDto").append(')')
        }
}
