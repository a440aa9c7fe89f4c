/*
 * Reads and writes the twelve flat comment fields with one name table and four shared value
 * adapters, one for each value type. fromJson walks the object key by key, sends each recognised
 * name by its table index to the adapter for that field's type, and builds the AttributesDto once
 * the object ends. writeAttributesDto emits the keys in table order. The table positions and the
 * when branches must stay in step.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.melvonex.app.features.detail.UserRate.LikeStatus

class CommentsDto_CommentDataDto_AttributesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentsDto.CommentDataDto.AttributesDto>() {

    /**
     * Index order is the contract with fromJson: like_status is at 5, so when selectName returns 5
     * the likeStatus branch runs. A new key must be appended here and given its own branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username", "name", "body", "profile_img", "sdate", "like_status", "like_count",
            "dislike_count", "like_link", "dislike_link", "top_comment", "spoil"
    )

    /**
     * One String adapter serves all eight string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "username")

    private val likeStatusAdapter: JsonAdapter<LikeStatus?> = moshi.adapter(LikeStatus::class.java, emptySet(), "likeStatus")

    /**
     * javaObjectType asks Moshi for boxed Integer, so a JSON null yields null instead of failing
     * as it would for primitive int. Both counts share this adapter.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "likeCount")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "topComment")

    override fun toJson(writer: JsonWriter, value: CommentsDto.CommentDataDto.AttributesDto?) {
        return writeAttributesDto(writer, value)
    }

    /**
     * Each field starts null and stays null if its key is absent, so every property of the result
     * may be null. A later duplicate key overwrites an earlier one.
     */
    override fun fromJson(reader: JsonReader): CommentsDto.CommentDataDto.AttributesDto {
        var username: String? = null
        var name: String? = null
        var body: String? = null
        var profileImg: String? = null
        var date: String? = null
        var likeStatus: LikeStatus? = null
        var likeCount: Int? = null
        var dislikeCount: Int? = null
        var likeLink: String? = null
        var dislikeLink: String? = null
        var topComment: Boolean? = null
        var spoil: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"username":"a","x":1,"like_count":3} gives indices 0, -1 and 6, which set
            // username and likeCount while x and its value are skipped.
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> body = stringAdapter.fromJson(reader)
                3 -> profileImg = stringAdapter.fromJson(reader)
                4 -> date = stringAdapter.fromJson(reader)
                5 -> likeStatus = likeStatusAdapter.fromJson(reader)
                // A fractional or non-numeric like_count fails the parse with JsonDataException
                // instead of being coerced.
                6 -> likeCount = intAdapter.fromJson(reader)
                7 -> dislikeCount = intAdapter.fromJson(reader)
                8 -> likeLink = stringAdapter.fromJson(reader)
                9 -> dislikeLink = stringAdapter.fromJson(reader)
                10 -> topComment = booleanAdapter.fromJson(reader)
                11 -> spoil = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional in AttributesDto's constructor order, which here matches the
        // table order.
        return CommentsDto.CommentDataDto.AttributesDto(
            username, name, body, profileImg, date, likeStatus, likeCount, dislikeCount, likeLink,
                dislikeLink, topComment, spoil
        )
    }

    /**
     * Writes all twelve keys in table order, whatever order they arrived in when read.
     */
    fun writeAttributesDto(writer: JsonWriter, value: CommentsDto.CommentDataDto.AttributesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("profile_img")
        stringAdapter.toJson(writer, value.profileImg)
        writer.name("sdate")
        stringAdapter.toJson(writer, value.date)
        writer.name("like_status")
        likeStatusAdapter.toJson(writer, value.likeStatus)
        writer.name("like_count")
        intAdapter.toJson(writer, value.likeCount)
        writer.name("dislike_count")
        intAdapter.toJson(writer, value.dislikeCount)
        writer.name("like_link")
        stringAdapter.toJson(writer, value.likeLink)
        writer.name("dislike_link")
        stringAdapter.toJson(writer, value.dislikeLink)
        writer.name("top_comment")
        booleanAdapter.toJson(writer, value.topComment)
        writer.name("spoil")
        stringAdapter.toJson(writer, value.spoil)
        writer.endObject()
    }

    /**
     * 22 + 40 = 62 characters, the exact result length.
     */
    override fun toString(): String =
        buildString(22 + "CommentsDto.CommentDataDto.AttributesDto".length) {
            append("GeneratedJsonAdapter(").append("CommentsDto.CommentDataDto.AttributesDto")
                .append(')')
        }
}
