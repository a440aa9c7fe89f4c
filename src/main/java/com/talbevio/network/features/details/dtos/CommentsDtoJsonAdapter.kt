/*
 * Converts CommentsDto to and from JSON by handling only the outer object and handing the data
 * array to a Moshi list adapter, which uses the CommentDataDto adapter for each element. The Moshi
 * instance is needed only at construction, and fromJson and toJson keep no state between calls.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentsDto>() {

    /**
     * selectName returns 0 for data and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<List<CommentsDto.CommentDataDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommentsDto.CommentDataDto::class.java), emptySet(), "data")

    override fun toJson(writer: JsonWriter, value: CommentsDto?) {
        return writeCommentsDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): CommentsDto {
        var data: List<CommentsDto.CommentDataDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, name and value together; a repeated data key overwrites
            // the earlier list.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentsDto(data)
    }

    fun writeCommentsDto(writer: JsonWriter, value: CommentsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Capacity 22 covers the 21-character prefix plus the closing parenthesis: 22 + 11 = 33
     * characters, the exact result length.
     */
    override fun toString(): String =
        buildString(22 + "CommentsDto".length) {
            append("GeneratedJsonAdapter(").append("CommentsDto").append(')')
        }
}
