/*
 * Parses and writes OverPlayerAlertDto as a JSON object. Two adapters are fetched once from Moshi:
 * a String adapter reused for both "text" and "logo", and a boxed Long adapter for "duration".
 * fromJson fills local nulls as keys arrive in any order and builds the DTO once the object
 * closes. toJson names the three keys in a fixed order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OverPlayerAlertDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverPlayerAlertDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "duration",
        "logo"
    )
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )
    /**
     * javaObjectType requests the java.lang.Long adapter, which accepts JSON null. The primitive
     * long adapter would throw on null.
     */
    private val durationAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "displayDurationSec"
    )

    override fun fromJson(reader: JsonReader): OverPlayerAlertDto {
        var text: String? = null
        var displayDurationSec: Long? = null
        var logo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader)
                // Key "duration" is stored as displayDurationSec. A number such as 15 becomes 15L,
                // while a fractional or out-of-range number makes the Long adapter throw.
                1 -> displayDurationSec = durationAdapter.fromJson(reader)
                2 -> logo = textAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OverPlayerAlertDto(
            text = text,
            displayDurationSec = displayDurationSec,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value: OverPlayerAlertDto?) {
        if (value == null) {
            // Throwing here keeps JSON null out of the output; nullable callers must go through
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("duration")
        durationAdapter.toJson(writer, value.displayDurationSec)
        writer.name("logo")
        textAdapter.toJson(writer, value.logo)
        writer.endObject()
    }

    /**
     * 40 = 21 prefix characters + 18 for the type name + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OverPlayerAlertDto").append(')') }
}
