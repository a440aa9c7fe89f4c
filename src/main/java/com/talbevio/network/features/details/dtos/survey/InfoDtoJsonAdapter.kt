/*
 * Maps InfoDto to and from a JSON object with four keys. fromJson accepts the keys in any order
 * and routes each value by its options index to the int, long or boolean adapter. It builds the
 * DTO only after endObject. toJson writes the keys in the fixed order of options.
 */
package com.talbevio.network.features.details.dtos.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "movie_time", "skippable",
            "wait_for_answer")

    /**
     * Though labelled id, this integer adapter also reads and writes wait_for_answer.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * movie_time uses a Long, so values beyond the Int range, such as 3000000000, still fit.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "askPositionInSeconds")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "skippable")

    public override fun fromJson(reader: JsonReader): InfoDto {
        reader.beginObject()
        var id: Int? = null
        var askPositionInSeconds: Long? = null
        var skippable: Boolean? = null
        var timeOutInSeconds: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = integerAdapter.fromJson(reader)
                1 -> askPositionInSeconds = longAdapter.fromJson(reader)
                2 -> skippable = booleanAdapter.fromJson(reader)
                3 -> timeOutInSeconds = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value drops the whole structure under an unknown key, so extra
                    // keys do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InfoDto(
            id = id,
            askPositionInSeconds = askPositionInSeconds,
            skippable = skippable,
            timeOutInSeconds = timeOutInSeconds
        )
    }

    public override fun toJson(writer: JsonWriter, value: InfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("movie_time")
        // Null fields are still passed to the adapters; whether they appear as null in the output
        // depends on the writer's serializeNulls setting.
        longAdapter.toJson(writer, value.askPositionInSeconds)
        writer.name("skippable")
        booleanAdapter.toJson(writer, value.skippable)
        writer.name("wait_for_answer")
        integerAdapter.toJson(writer, value.timeOutInSeconds)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("InfoDto").append(')') }
}
