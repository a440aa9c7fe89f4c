/*
 * Moshi adapter that reads and writes NetworkLiveResponse's seven JSON keys and hands each nested
 * object to the adapter the supplied Moshi instance resolves for it. When reading, each key is
 * matched against a prebuilt options table, so a key's position in that table decides which field
 * it fills. When writing, all keys are emitted in one fixed order.
 */
package com.talbevio.network.features.details

import com.talbevio.network.features.watch.NetworkWatchIspMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLiveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLiveResponse>() {

    /**
     * The key order here must match the indices in fromJson's when, running from 0 for title to 6
     * for isp. Reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "title_en", "thumb", "logo", "watch_action",
        "visit_url", "isp")

    /**
     * One String adapter serves all four string fields. The last argument only names a property
     * for Moshi's diagnostics.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Nested parsing goes to whichever adapter Moshi resolves for NetworkWatchAction, so its key
     * mapping lives there and not in this class.
     */
    private val watchActionAdapter: JsonAdapter<NetworkLiveResponse.NetworkWatchAction?> =
        moshi.adapter(NetworkLiveResponse.NetworkWatchAction::class.java, emptySet(), "watchAction")

    private val viewStatsAdapter: JsonAdapter<NetworkLiveResponse.ViewStats?> =
        moshi.adapter(NetworkLiveResponse.ViewStats::class.java, emptySet(), "viewStats")

    private val ispMessageAdapter: JsonAdapter<NetworkWatchIspMessage?> =
        moshi.adapter(NetworkWatchIspMessage::class.java, emptySet(), "ispMessage")

    /**
     * Decoding starts from all-null locals, so any key absent from the object leaves its field
     * null. If a key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): NetworkLiveResponse {
        reader.beginObject()

        var title: String? = null
        var titleEn: String? = null
        var thumb: String? = null
        var logo: String? = null
        var watchAction: NetworkLiveResponse.NetworkWatchAction? = null
        var viewStats: NetworkLiveResponse.ViewStats? = null
        var ispMessage: NetworkWatchIspMessage?  = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> titleEn = stringAdapter.fromJson(reader)
                2 -> thumb = stringAdapter.fromJson(reader)
                3 -> logo = stringAdapter.fromJson(reader)
                4 -> watchAction = watchActionAdapter.fromJson(reader)
                5 -> viewStats = viewStatsAdapter.fromJson(reader)
                6 -> ispMessage = ispMessageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be consumed as well. Otherwise the reader stays on it, and
                    // the next selectName call would misread it.
                    reader.skipValue()
                }
            }
        }

        // This consumes the closing brace, which leaves the reader just past this object for the
        // caller.
        reader.endObject()
        return NetworkLiveResponse(
            title = title,
            titleEn = titleEn,
            thumb = thumb,
            logo = logo,
            watchAction = watchAction,
            viewStats = viewStats,
            ispMessage = ispMessage
        )
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NetworkLiveResponse").append(')') }

    override fun toJson(writer: JsonWriter, value_: NetworkLiveResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, and whether a null shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("title_en")
        stringAdapter.toJson(writer, value_.titleEn)
        writer.name("thumb")
        stringAdapter.toJson(writer, value_.thumb)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("watch_action")
        watchActionAdapter.toJson(writer, value_.watchAction)
        writer.name("visit_url")
        viewStatsAdapter.toJson(writer, value_.viewStats)
        writer.name("isp")
        ispMessageAdapter.toJson(writer, value_.ispMessage)
        writer.endObject()
    }
}
