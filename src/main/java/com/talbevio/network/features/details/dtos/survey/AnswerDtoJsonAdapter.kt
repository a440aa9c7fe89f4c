/*
 * Converts AnswerDto to and from a JSON object, one field at a time. fromJson walks the object's
 * keys and matches each one against options. It sends each value to the shared string or integer
 * adapter and builds the DTO after the object closes. toJson writes the four keys back in a fixed
 * order with the same adapters.
 */
package com.talbevio.network.features.details.dtos.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AnswerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerDto>() {
    /**
     * The order of these names fixes the index that selectName returns, so it must match the
     * branches in fromJson: after_msg is 0 and url is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("after_msg", "id", "title",
            "url")

    /**
     * One string adapter serves after_msg, title and url alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "submitMessage")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    public override fun fromJson(reader: JsonReader): AnswerDto {
        reader.beginObject()
        var submitMessage: String? = null
        var id: Int? = null
        var title: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice keeps the value read last, and a key that never appears
                // leaves its field null.
                0 -> submitMessage = stringAdapter.fromJson(reader)
                1 -> id = integerAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnswerDto(
            submitMessage = submitMessage,
            id = id,
            title = title,
            url = url
        )
    }

    public override fun toJson(writer: JsonWriter, value: AnswerDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("after_msg")
        stringAdapter.toJson(writer, value.submitMessage)
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length: 21 prefix characters, 9 for AnswerDto and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("AnswerDto").append(')')
        }
}
