/*
 * Converts LikeToggleDto to and from a JSON object with the keys user_rate_status and message,
 * passing each value to a Moshi adapter fetched once in the constructor. Reading walks the
 * object's keys through a prebuilt options table, so a field whose key is absent stays null and a
 * repeated key keeps its last value. Writing emits both names in a fixed order.
 */
package com.talbevio.network.features.like.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LikeToggleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LikeToggleDto>() {

    /**
     * The index order here is what fromJson's when branches match: 0 is user_rate_status and 1 is
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_rate_status", "message")

    private val statusAdapter: JsonAdapter<LikeToggleDto.UserRateStatus?> = moshi.adapter(
        LikeToggleDto.UserRateStatus::class.java,
        emptySet(),
        "status"
    )

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun toJson(writer: JsonWriter, value: LikeToggleDto?) {
        if (value == null) {
            // Only non-null values are handled here; callers writing a possibly null DTO must use
            // the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_rate_status")
        statusAdapter.toJson(writer, value.status)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LikeToggleDto {
        var status: LikeToggleDto.UserRateStatus? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value; an extra key such as id is dropped this way.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()

        return LikeToggleDto(status, message)
    }

    /**
     * Capacity 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("LikeToggleDto")
        append(')')
    }
}
