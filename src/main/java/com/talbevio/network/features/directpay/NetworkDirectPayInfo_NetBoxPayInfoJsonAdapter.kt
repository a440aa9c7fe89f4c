/*
 * Moshi adapter for the netbox block, reading and writing its four string fields. fromJson matches
 * keys by their index in the options list and decodes each value with one shared String adapter,
 * skipping unknown keys. toJson writes all four keys in options order.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkDirectPayInfo_NetBoxPayInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkDirectPayInfo.NetBoxPayInfo>() {
    /**
     * selectName returns positions in this list, from userId at 0 through payload at 3, which the
     * when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
        "purchaseToken",
        "identifier",
        "payload")

    /**
     * Shared by all four fields; userId is only the name shown in Moshi error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "userId")

    override fun fromJson(reader: JsonReader): NetworkDirectPayInfo.NetBoxPayInfo {
        var userId: String? = null
        var purchaseToken: String? = null
        var identifier: String? = null
        var payload: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key returns -1 and is skipped along with its value; a duplicate key
            // keeps the last value read.
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader)
                1 -> purchaseToken = stringAdapter.fromJson(reader)
                2 -> identifier = stringAdapter.fromJson(reader)
                3 -> payload = stringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // The name is still pending after an unmatched selectName, so it is skipped
                    // first and its value second.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required, so {} decodes to four null strings.
        return NetworkDirectPayInfo.NetBoxPayInfo(
            userId = userId,
            purchaseToken = purchaseToken,
            identifier = identifier,
            payload = payload
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkDirectPayInfo.NetBoxPayInfo?) {
        writeValue(writer, value)
    }

    fun writeValue(
        writer: JsonWriter,
        value: NetworkDirectPayInfo.NetBoxPayInfo?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written even when their value is null, with each null passed to the String
        // adapter as-is.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("payload")
        stringAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type; the length is precomputed so the builder never resizes.
     */
    override fun toString(): String {
        val len: Int = "GeneratedJsonAdapter(".length + "NetworkDirectPayInfo.NetBoxPayInfo".length + 1;
        return StringBuilder(len).run{
            append("GeneratedJsonAdapter(")
            append("NetworkDirectPayInfo.NetBoxPayInfo")
            append(')')
            toString()
        }
    }
}
