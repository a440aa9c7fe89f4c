/*
 * Converts LoginData to and from a JSON object with the keys type, id and attributes, delegating
 * each value to an adapter fetched in the constructor. type and id may be absent or null, but
 * attributes is required. fromJson rejects it in two places: an explicit null is caught as soon as
 * that key is read, and a missing key is caught after the object closes. toJson writes all three
 * names in a fixed order.
 */
package com.talbevio.network.features.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginDataJsonAdapter(moshi: Moshi) : JsonAdapter<LoginData>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "id",
        "attributes",
    )

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "type",
    )

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "id",
    )

    /**
     * Non-null type parameter: the result is treated as a required LoginAttributes, which is why
     * fromJson checks for null after each read.
     */
    private val loginAttributesAdapter: JsonAdapter<LoginAttributes> = moshi.adapter<LoginAttributes>(
        LoginAttributes::class.java,
        emptySet(),
        "loginAttributes",
    )

    override fun fromJson(reader: JsonReader): LoginData {
        var typeDs: String? = null
        var idDs: Int? = null
        var loginAttributesDs: LoginAttributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> typeDs = typeAdapter.fromJson(reader)
                1 -> idDs = idAdapter.fromJson(reader)
                2 -> {
                    loginAttributesDs = loginAttributesAdapter.fromJson(reader)
                    // A JSON null under attributes fails here with Util.unexpectedNull, naming
                    // both the property and the JSON key.
                    if (loginAttributesDs == null) {
                        throw Util.unexpectedNull(
                            "loginAttributes",
                            "attributes",
                            reader,
                        )
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If attributes never appeared, loginAttributesDs is still null and Util.missingProperty
        // raises the error instead; e.g. {"type":"x","id":1} fails at this point.
        return LoginData(
            type = typeDs,
            id = idDs,
            loginAttributes = loginAttributesDs ?: throw Util.missingProperty(
                "loginAttributes",
                "attributes",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginData?) {
        // Null values are rejected; the nullSafe wrapper is needed to write a null LoginData.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("attributes")
        loginAttributesAdapter.toJson(writer, value.loginAttributes)
        writer.endObject()
    }

    /**
     * Capacity 31 equals 21 prefix characters, 9 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("LoginData")
        append(')')
    }
}
