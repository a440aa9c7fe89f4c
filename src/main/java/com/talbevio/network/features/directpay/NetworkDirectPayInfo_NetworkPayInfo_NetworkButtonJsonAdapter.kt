/*
 * Reads and writes NetworkDirectPayInfo.NetworkPayInfo.NetworkButton as an object with four
 * "link_" keys. A single String adapter, titleAdapter, serves the three text fields title, url and
 * description, and a boxed Int adapter serves refreshTimeInSec. fromJson gathers each field into a
 * nullable local and builds the button at the end; toJson writes all four keys in options order.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkDirectPayInfo_NetworkPayInfo_NetworkButtonJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkDirectPayInfo.NetworkPayInfo.NetworkButton>() {
    /**
     * Positions 0 to 3 map to title, url, description and refreshTimeInSec in fromJson, so
     * reordering this list changes which field a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link_text",
            "link_key", "link_desc", "link_timer")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which can yield null,
     * instead of the primitive int adapter that rejects a JSON null.
     */
    private val refreshTimeInSecAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "refreshTimeInSec")

    override fun fromJson(reader: JsonReader): NetworkDirectPayInfo.NetworkPayInfo.NetworkButton {
        var title: String? = null
        var url: String? = null
        var description: String? = null
        var refreshTimeInSec: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> url = titleAdapter.fromJson(reader)
                2 -> description = titleAdapter.fromJson(reader)
                // For example, {"link_timer": 30} sets refreshTimeInSec to 30 and leaves the three
                // strings null.
                3 -> refreshTimeInSec = refreshTimeInSecAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkDirectPayInfo.NetworkPayInfo.NetworkButton(
                title = title,
                url = url,
                description = description,
                refreshTimeInSec = refreshTimeInSec,
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: NetworkDirectPayInfo.NetworkPayInfo.NetworkButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link_text")
        titleAdapter.toJson(writer, value_.title)
        writer.name("link_key")
        titleAdapter.toJson(writer, value_.url)
        writer.name("link_desc")
        titleAdapter.toJson(writer, value_.description)
        writer.name("link_timer")
        refreshTimeInSecAdapter.toJson(writer, value_.refreshTimeInSec)
        writer.endObject()
    }

    /**
     * 71 is 21 + 49 + 1 characters.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkPayInfo.NetworkButton").append(')')
    }
}
