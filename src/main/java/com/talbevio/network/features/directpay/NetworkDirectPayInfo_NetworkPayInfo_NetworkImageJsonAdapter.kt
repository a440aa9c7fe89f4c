/*
 * Converts NetworkDirectPayInfo.NetworkPayInfo.NetworkImage to and from an object with one "value"
 * key holding the base64EncodedQrCodeImage string. The string passes through as text: nothing here
 * decodes it, checks its length or validates its encoding.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkDirectPayInfo_NetworkPayInfo_NetworkImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkDirectPayInfo.NetworkPayInfo.NetworkImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val base64EncodedQrCodeImageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "base64EncodedQrCodeImage")

    override fun fromJson(reader: JsonReader): NetworkDirectPayInfo.NetworkPayInfo.NetworkImage {
        var base64EncodedQrCodeImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than "value" is skipped along with its whole value, so extra fields in
            // the image object do not fail the parse.
            when (reader.selectName(options)) {
                0 -> base64EncodedQrCodeImage = base64EncodedQrCodeImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "value" key yields an image whose string is null.
        return NetworkDirectPayInfo.NetworkPayInfo.NetworkImage(
                base64EncodedQrCodeImage = base64EncodedQrCodeImage,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkDirectPayInfo.NetworkPayInfo.NetworkImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        base64EncodedQrCodeImageAdapter.toJson(writer, value_.base64EncodedQrCodeImage)
        writer.endObject()
    }

    /**
     * 70 is 21 + 48 + 1 characters.
     */
    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkPayInfo.NetworkImage").append(')')
    }
}
