/*
 * Moshi adapter that converts the watch_action object to and from NetworkWatchAction, following
 * the same flow as the response adapter: keys are matched against an options table, unknown keys
 * are skipped, and all three fields are written back in table order. The type value goes through
 * the enum adapter Moshi resolves for NetworkWatchActionType, which applies the Json names
 * declared on its constants.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLiveResponse_NetworkWatchActionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLiveResponse.NetworkWatchAction>() {
    /**
     * fromJson's when branches depend on indices 0 to 2 here. The JSON key src fills the source
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "message",
        "src")

    private val actionTypeAdapter: JsonAdapter<NetworkLiveResponse.NetworkWatchAction.NetworkWatchActionType?> =
        moshi.adapter(NetworkLiveResponse.NetworkWatchAction.NetworkWatchActionType::class.java,
        emptySet(), "type")

    /**
     * Shared by message and src, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun fromJson(reader: JsonReader): NetworkLiveResponse.NetworkWatchAction {
        reader.beginObject()

        var type: NetworkLiveResponse.NetworkWatchAction.NetworkWatchActionType? = null
        var message: String? = null
        var source: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = actionTypeAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                2 -> source = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing type key leaves type null here, not UNKNOWN, so consumers have to handle both
        // cases.
        return NetworkLiveResponse.NetworkWatchAction(
            type = type,
            message = message,
            source = source
        )
    }

    override fun toString(): String = buildString(60) { append("GeneratedJsonAdapter(")
            .append("NetworkLiveResponse.NetworkWatchAction").append(')') }

    /**
     * Writes type, message and src in that order, with each value going through the same adapter
     * used for reading, so a decoded object writes back under the same keys.
     */
    override fun toJson(writer: JsonWriter,
                              value_: NetworkLiveResponse.NetworkWatchAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        actionTypeAdapter.toJson(writer, value_.type)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("src")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
