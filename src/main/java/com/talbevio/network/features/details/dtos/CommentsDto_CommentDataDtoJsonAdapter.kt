/*
 * Converts one CommentDataDto by reading or writing a single attributes key and passing its value
 * to the AttributesDto adapter. Moshi's list adapter in CommentsDtoJsonAdapter calls this adapter
 * once for each array element.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentsDto_CommentDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentsDto.CommentDataDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    private val attributesAdapter: JsonAdapter<CommentsDto.CommentDataDto.AttributesDto?> =
        moshi.adapter(CommentsDto.CommentDataDto.AttributesDto::class.java, emptySet(), "attributes")

    override fun toJson(writer: JsonWriter, value: CommentsDto.CommentDataDto?) {
        return writeCommentDataDto(writer, value)
    }

    /**
     * Requires a JSON object, because beginObject throws JsonDataException otherwise. With no
     * attributes key, the result is CommentDataDto(null).
     */
    override fun fromJson(reader: JsonReader): CommentsDto.CommentDataDto {
        var attributes: CommentsDto.CommentDataDto.AttributesDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than attributes is skipped, name and value together, so extra fields
            // in the payload do not break parsing.
            when (reader.selectName(options)) {
                0 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentsDto.CommentDataDto(attributes)
    }

    /**
     * Writes the attributes name first, then lets attributesAdapter write the nested value, so the
     * same nested adapter serves both reading and writing.
     */
    fun writeCommentDataDto(writer: JsonWriter, value: CommentsDto.CommentDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    /**
     * 22 + 26 = 48 characters, the exact length of the result.
     */
    override fun toString(): String =
        buildString(22 + "CommentsDto.CommentDataDto".length) {
            append("GeneratedJsonAdapter(").append("CommentsDto.CommentDataDto").append(')')
        }
}
