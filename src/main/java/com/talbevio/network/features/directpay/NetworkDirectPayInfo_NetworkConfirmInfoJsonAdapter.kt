/*
 * Converts the JSON object holding a "check_url" string to and from
 * NetworkDirectPayInfo.NetworkConfirmInfo through one Moshi String adapter. Reading tolerates
 * missing or unknown keys. Writing always emits the single key and throws on a null object.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkDirectPayInfo_NetworkConfirmInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkDirectPayInfo.NetworkConfirmInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("check_url")

    private val checkUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "checkUrl")

    override fun fromJson(reader: JsonReader): NetworkDirectPayInfo.NetworkConfirmInfo {
        var checkUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 when the name is
            // not listed there; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> checkUrl = checkUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "check_url" key leaves checkUrl null here.
        return NetworkDirectPayInfo.NetworkConfirmInfo(
                checkUrl = checkUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkDirectPayInfo.NetworkConfirmInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("check_url")
        checkUrlAdapter.toJson(writer, value_.checkUrl)
        writer.endObject()
    }

    /**
     * The capacity of 61 is 21 characters for "GeneratedJsonAdapter(", 39 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkConfirmInfo")
            .append(')')
    }
}
