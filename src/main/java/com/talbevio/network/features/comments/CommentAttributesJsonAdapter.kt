/*
 * Converts CommentAttributes to and from a JSON object. Reading walks the object's keys and
 * matches each one by index against a fixed name table. It decodes each value with an adapter
 * shared by that type, keeps it in a local, and builds the object once the JSON object closes.
 * Writing emits every key in the same table order. The nested like and dislike objects go through
 * a Stats adapter taken from the same Moshi instance.
 */
package com.talbevio.network.features.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CommentAttributes>() {
    /**
     * The index order here must match the when branches in fromJson, with 0 for username through 9
     * for dislike, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username",
        "name",
        "userid",
        "sdate",
        "profile_img",
        "body",
        "top_comment",
        "commentid",
        "like",
        "dislike"
    )
    /**
     * Reused for all seven string fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "username")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null decodes to null instead of failing
     * as a primitive would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isTopComment")
    private val statsAdapter: JsonAdapter<Stats?> =
        moshi.adapter<Stats?>(Stats::class.java, emptySet(), "likeStats")

    override fun fromJson(reader: JsonReader): CommentAttributes {
        reader.beginObject()
        var username: String? = null
        var name: String? = null
        var userId: String? = null
        var date: String? = null
        var profileImage: String? = null
        var body: String? = null
        var isTopComment: Boolean? = null
        var id: String? = null
        var likeStats: Stats? = null
        var dislikeStats: Stats? = null
        // A key absent from the payload leaves its local null, and a repeated key keeps the last
        // value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> userId = stringAdapter.fromJson(reader)
                3 -> date = stringAdapter.fromJson(reader)
                4 -> profileImage = stringAdapter.fromJson(reader)
                5 -> body = stringAdapter.fromJson(reader)
                6 -> isTopComment = booleanAdapter.fromJson(reader)
                7 -> id = stringAdapter.fromJson(reader)
                8 -> likeStats = statsAdapter.fromJson(reader)
                9 -> dislikeStats = statsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next pass of the loop
                    // would read the value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentAttributes(
            username = username,
            name = name,
            userId = userId,
            date = date,
            profileImage = profileImage,
            body = body,
            isTopComment = isTopComment,
            id = id,
            likeStats = likeStats,
            dislikeStats = dislikeStats,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentAttributes?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, and the writer's serializeNulls
        // setting decides whether those null entries appear in the output.
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("userid")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("sdate")
        stringAdapter.toJson(writer, value_.date)
        writer.name("profile_img")
        stringAdapter.toJson(writer, value_.profileImage)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("top_comment")
        booleanAdapter.toJson(writer, value_.isTopComment)
        writer.name("commentid")
        stringAdapter.toJson(writer, value_.id)
        writer.name("like")
        statsAdapter.toJson(writer, value_.likeStats)
        writer.name("dislike")
        statsAdapter.toJson(writer, value_.dislikeStats)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the starting capacity, which is exactly the length of the resulting text.
        return StringBuilder(39)
            .append("GeneratedJsonAdapter(").append("CommentAttributes").append(')')
            .toString()
    }
}
