/*
 * Reads and writes HdDto as a JSON object with the keys enable and text. Each key goes through a
 * child adapter obtained once from Moshi at construction.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HdDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HdDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "enable",
        "text",
    )

    /**
     * The boxed Boolean class lets a missing or null enable stay null instead of being forced to
     * false.
     */
    private val enableAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "enable"
    )
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    /**
     * Both fields start as null and stay null when their key is absent. HdDto has no default
     * arguments, so its constructor is called directly and no mask is needed.
     */
    override fun fromJson(reader: JsonReader): HdDto {
        reader.beginObject()
        var enable: Boolean? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enable = enableAdapter.fromJson(reader)
                1 -> text = textAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HdDto(
            enable = enable,
            text = text,
        )
    }

    override fun toJson(writer: JsonWriter, value: HdDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("enable")
        enableAdapter.toJson(writer, value.enable)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * The capacity 27 is 21 for "GeneratedJsonAdapter(", 5 for "HdDto" and 1 for ")".
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("HdDto")
        append(')')
    }
}
