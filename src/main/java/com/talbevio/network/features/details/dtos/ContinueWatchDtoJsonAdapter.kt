/*
 * Converts ContinueWatchDto to and from a flat JSON object with three keys, each read through its
 * own boxed-type or String adapter. Parsing accepts the keys in any order and drops unknown ones,
 * while writing always emits last_second, text and percent in that order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContinueWatchDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContinueWatchDto>() {

    /**
     * Positions 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("last_second", "text", "percent")

    /**
     * Boxed Long lets a JSON null become null; a fractional value or one outside the Long range
     * fails in nextLong with JsonDataException.
     */
    private val positionSecAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "positionSec")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    private val percentWatchedAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "percentWatched")

    override fun toJson(writer: JsonWriter, value: ContinueWatchDto?) {
        return writeContinueWatchDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): ContinueWatchDto {
        var positionSec: Long? = null
        var text: String? = null
        var percentWatched: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"percent":40,"last_second":125} yields indices 2 then 0, giving
            // ContinueWatchDto(125, null, 40).
            when (reader.selectName(options)) {
                0 -> positionSec = positionSecAdapter.fromJson(reader)
                1 -> text = textAdapter.fromJson(reader)
                2 -> percentWatched = percentWatchedAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContinueWatchDto(positionSec, text, percentWatched)
    }

    /**
     * Only the root must be non-null; each field value, null or not, goes straight to its adapter.
     */
    fun writeContinueWatchDto(writer: JsonWriter, value: ContinueWatchDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_second")
        positionSecAdapter.toJson(writer, value.positionSec)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("percent")
        percentWatchedAdapter.toJson(writer, value.percentWatched)
        writer.endObject()
    }

    /**
     * 22 + 16 = 38 characters, the exact result length.
     */
    override fun toString(): String =
        buildString(22 + "ContinueWatchDto".length) {
            append("GeneratedJsonAdapter(").append("ContinueWatchDto").append(')')
        }
}
