/*
 * Reads and writes NetworkDirectPayMessageDataWrapper, the only adapter here that enforces a
 * required field. The "data" object is parsed by the adapter Moshi resolves for
 * NetworkDirectPayAttributesWrapper. Because the data property is non-null, fromJson fails with a
 * JsonDataException if the key is missing or its value is null.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkDirectPayMessageDataWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkDirectPayMessageDataWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper> = moshi.adapter(NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper::class.java,
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): NetworkDirectPayMessageDataWrapper {
        var data: NetworkDirectPayMessageDataWrapper.NetworkDirectPayAttributesWrapper? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "data": null throws here through Util.unexpectedNull, which names
                // the property and the JSON key along with the reader's path.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object is consumed, so a missing "data" key is reported
        // here by Util.missingProperty rather than during the loop.
        return NetworkDirectPayMessageDataWrapper(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkDirectPayMessageDataWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 56 is 21 + 34 + 1 characters.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NetworkDirectPayMessageDataWrapper").append(')')
    }
}
