/*
 * Reads and writes the StateInfo object, whose only known key, descr, is handed to the adapter
 * Moshi gives for NetworkDescription. Other keys are skipped with their values, so extra server
 * fields do not break parsing, and a missing descr leaves description null.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAccountInfo_StateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAccountInfo.StateInfo>() {
    /**
     * With a single name, selectName yields only 0 or -1, matching the two branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("descr")

    private val descriptionAdapter: JsonAdapter<NetworkAccountInfo.StateInfo.NetworkDescription?> =
            moshi.adapter(NetworkAccountInfo.StateInfo.NetworkDescription::class.java,
            emptySet(), "description")

    override fun fromJson(reader: JsonReader): NetworkAccountInfo.StateInfo {
        var description: NetworkAccountInfo.StateInfo.NetworkDescription? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = descriptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAccountInfo.StateInfo(
                description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAccountInfo.StateInfo?) {
        // A null StateInfo throws here; nullable writes go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("descr")
        descriptionAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * 50 = 21 + 28 for NetworkAccountInfo.StateInfo + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NetworkAccountInfo.StateInfo").append(')')
    }
}
