/*
 * Converts LoginAttributes to and from a JSON object with nine keys, reusing one adapter per value
 * type: a nullable Int adapter for status and id, one String adapter for the six text fields, and
 * a LoginError adapter for errors. Reading matches each key's index in the options table to a
 * local variable and builds the object after endObject, so absent keys stay null and a repeated
 * key keeps its last value. Writing emits all nine names in the table's order.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LoginAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<LoginAttributes>() {
    /**
     * The position of each name is the branch number fromJson uses; e.g. "id" is index 6 and
     * "errors" is index 8, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status", "uri", "token",
            "username", "userid", "name", "id", "type", "errors",
        )

    /**
     * javaObjectType requests the boxed Integer adapter so a null value can be carried; the same
     * adapter also serves the id field.
     */
    private val statusAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "status",
    )

    /**
     * The name "uri" only labels this adapter; it reads and writes all six String fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "uri",
    )

    private val errorAdapter: JsonAdapter<LoginError?> = moshi.adapter<LoginError?>(
        LoginError::class.java, emptySet(), "error",
    )

    override fun fromJson(reader: JsonReader): LoginAttributes {
        var statusDs: Int? = null
        var uriDs: String? = null
        var tokenDs: String? = null
        var usernameDs: String? = null
        var userIdDs: String? = null
        var nameDs: String? = null
        var idDs: Int? = null
        var typeDs: String? = null
        var errorDs: LoginError? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusDs = statusAdapter.fromJson(reader)
                1 -> uriDs = stringAdapter.fromJson(reader)
                2 -> tokenDs = stringAdapter.fromJson(reader)
                3 -> usernameDs = stringAdapter.fromJson(reader)
                4 -> userIdDs = stringAdapter.fromJson(reader)
                5 -> nameDs = stringAdapter.fromJson(reader)
                6 -> idDs = statusAdapter.fromJson(reader)
                7 -> typeDs = stringAdapter.fromJson(reader)
                8 -> errorDs = errorAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is not consumed by selectName, so it is skipped before its
                    // value is discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginAttributes(
            status = statusDs,
            uri = uriDs,
            token = tokenDs,
            username = usernameDs,
            userId = userIdDs,
            name = nameDs,
            id = idDs,
            type = typeDs,
            error = errorDs,
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginAttributes?) {
        if (value == null) {
            // Null values are rejected here; the nullSafe wrapper is needed to write a null
            // LoginAttributes.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("userid")
        stringAdapter.toJson(writer, value.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        statusAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("errors")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * Capacity 37 equals 21 prefix characters, 15 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("LoginAttributes")
        append(')')
    }
}
