/*
 * Reads and writes the description object, taking its text key as a nullable String. If text
 * appears twice the last value is kept, and unknown keys are skipped.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAccountInfo_StateInfo_NetworkDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAccountInfo.StateInfo.NetworkDescription>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("text")

    private val textAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): NetworkAccountInfo.StateInfo.NetworkDescription {
        var text: String? = null
        // beginObject requires the descr value to be a JSON object; a bare string there fails
        // before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAccountInfo.StateInfo.NetworkDescription(
                text = text
        )
    }

    /**
     * Only the text key is written, so keys skipped while reading are not kept and a
     * read-then-write round trip can drop fields.
     */
    override fun toJson(writer: JsonWriter,
            value_: NetworkAccountInfo.StateInfo.NetworkDescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * 69 = 21 + 47 for NetworkAccountInfo.StateInfo.NetworkDescription + 1.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("NetworkAccountInfo.StateInfo.NetworkDescription")
                .append(')')
    }
}
