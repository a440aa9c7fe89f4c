/*
 * Moshi adapter for NetworkConfig.Firebase, whose only member is a list of strings stored under
 * the singular JSON key topic and exposed as topics. Reading skips every other key and leaves
 * topics null when topic is absent, while writing always emits the topic key.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
class NetworkConfig_FirebaseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkConfig.Firebase>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topic")

    /**
     * newParameterizedType builds the List<String> type, so Moshi supplies a list adapter with
     * string elements rather than a raw List adapter.
     */
    private val topicsAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "topics")

    /**
     * Capacity 44 is 21 prefix characters, 22 for NetworkConfig.Firebase and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("NetworkConfig.Firebase").append(')') }

    override fun fromJson(reader: JsonReader): NetworkConfig.Firebase {
        var topics: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> topics = topicsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkConfig.Firebase(
            topics = topics,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkConfig.Firebase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("topic")
        topicsAdapter.toJson(writer, value_.topics)
        writer.endObject()
    }
}
