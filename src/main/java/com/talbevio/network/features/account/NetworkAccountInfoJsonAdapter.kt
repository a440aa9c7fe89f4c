/*
 * Reads and writes NetworkAccountInfo JSON, handing the profile_icon_info and profile_state_info
 * objects to the adapters Moshi supplies for the nested types. fromJson walks the object's keys
 * once, keeps the last value seen for each known key, skips unknown ones and builds the result at
 * the end, so a missing key leaves its property null.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAccountInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAccountInfo>() {
    /**
     * selectName matches keys by index here: 0 is profile_icon_info, 1 is profile_state_info and
     * -1 is anything else, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("profile_icon_info", "profile_state_info")

    private val iconInfoAdapter: JsonAdapter<NetworkAccountInfo.IconInfo?> =
            moshi.adapter(NetworkAccountInfo.IconInfo::class.java, emptySet(), "iconInfo")

    private val stateInfoAdapter: JsonAdapter<NetworkAccountInfo.StateInfo?> =
            moshi.adapter(NetworkAccountInfo.StateInfo::class.java, emptySet(), "stateInfo")

    override fun fromJson(reader: JsonReader): NetworkAccountInfo {
        var iconInfo: NetworkAccountInfo.IconInfo? = null
        var stateInfo: NetworkAccountInfo.StateInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iconInfo = iconInfoAdapter.fromJson(reader)
                1 -> stateInfo = stateInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAccountInfo(
                iconInfo = iconInfo,
                stateInfo = stateInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAccountInfo?) {
        // A null value is rejected rather than written as JSON null; callers that need nulls wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_icon_info")
        iconInfoAdapter.toJson(writer, value_.iconInfo)
        writer.name("profile_state_info")
        stateInfoAdapter.toJson(writer, value_.stateInfo)
        writer.endObject()
    }

    /**
     * The capacity 40 is the exact length of GeneratedJsonAdapter(NetworkAccountInfo): 21 + 18 +
     * 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkAccountInfo").append(')')
    }
}
