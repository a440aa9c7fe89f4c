/*
 * Converts NetworkSelectProfileRequestBody to and from JSON as an object with the single key lid.
 * Unlike the profile adapter, the level id is required. fromJson fails on an explicit null value,
 * and it fails again if the key never appears, so a successful parse always yields a non-null id.
 */
package com.talbevio.network.features.profiles

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class NetworkSelectProfileRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSelectProfileRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "levelId")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NetworkSelectProfileRequestBody?): Unit {
        writeNetworkSelectProfileRequestBody(writer, value)
    }

    override fun fromJson(reader: JsonReader): NetworkSelectProfileRequestBody {
        var levelId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A lid that is present but null throws at once. For example, {"lid": null} fails
                // with an unexpected-null error that names both levelId and lid.
                0 -> levelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelId", "lid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkSelectProfileRequestBody(
            levelId = levelId ?: throw Util.missingProperty("levelId", "lid", reader),
        )
    }

    private fun writeNetworkSelectProfileRequestBody(writer: JsonWriter, value: NetworkSelectProfileRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lid")
        stringAdapter.toJson(writer, value.levelId)
        writer.endObject()
    }

    /**
     * The capacity of 53 is the exact length of
     * GeneratedJsonAdapter(NetworkSelectProfileRequestBody).
     */
    public override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("NetworkSelectProfileRequestBody").append(')')
        }
}
