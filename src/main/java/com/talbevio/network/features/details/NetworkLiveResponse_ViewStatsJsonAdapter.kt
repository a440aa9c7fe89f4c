/*
 * Moshi adapter for the visit_url object that maps its four keys onto ViewStats and back. fromJson
 * fills nullable locals from the keys it recognizes, skips the rest, and builds the object only
 * after consuming the closing brace. toJson writes the keys in a fixed order under their JSON
 * names.
 */
package com.talbevio.network.features.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLiveResponse_ViewStatsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLiveResponse.ViewStats>() {

    /**
     * The index order drives fromJson: formAction fills url, frm_id fills frmId, visitCallPeriod
     * fills visitCallPeriodInSec, and type fills type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formAction",
        "frm_id", "visitCallPeriod", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null decodes to null. The
     * primitive int adapter would fail on it.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "visitCallPeriodInSec")

    override fun fromJson(reader: JsonReader): NetworkLiveResponse.ViewStats {
        reader.beginObject()

        var url: String? = null
        var frmId: String? = null
        var visitCallPeriodInSec: Int? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                1 -> frmId = stringAdapter.fromJson(reader)
                // The Int adapter needs an exact integer, so a value such as 30 works, but 2.5
                // throws instead of being rounded.
                2 -> visitCallPeriodInSec = integerAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Any of the four fields can be null here, for example when visitCallPeriod is absent, so
        // readers of ViewStats must check before using them.
        return NetworkLiveResponse.ViewStats(
            url = url,
            frmId = frmId,
            visitCallPeriodInSec = visitCallPeriodInSec,
            type = type
        )
    }

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(")
            .append("NetworkLiveResponse.ViewStats").append(')') }

    override fun toJson(writer: JsonWriter,
                         value_: NetworkLiveResponse.ViewStats?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out under their JSON names, not the Kotlin names, so url is written back as
        // formAction.
        writer.beginObject()
        writer.name("formAction")
        stringAdapter.toJson(writer, value_.url)
        writer.name("frm_id")
        stringAdapter.toJson(writer, value_.frmId)
        writer.name("visitCallPeriod")
        integerAdapter.toJson(writer, value_.visitCallPeriodInSec)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
