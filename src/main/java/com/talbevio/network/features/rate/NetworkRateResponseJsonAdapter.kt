/*
 * Converts NetworkRateResponse to and from JSON, reading and writing four keys in a fixed order.
 * Each key name is matched against an options table, and its index selects the branch in fromJson.
 * The rate status goes through Moshi's adapter for UserRateStatus, the count through a boxed Int
 * adapter, and both text fields share one string adapter. Absent keys leave their property null,
 * and unknown keys are skipped with their values.
 */
package com.talbevio.network.features.rate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.talbevio.network.features.like.model.LikeToggleDto.UserRateStatus

class NetworkRateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_rate_status", "rate_cnt",
        "percent", "message")
    private val userRateStatusAdapter: JsonAdapter<UserRateStatus?> =
        moshi.adapter(UserRateStatus::class.java, emptySet(), "userRateStatus")
    /**
     * javaObjectType requests the boxed Integer adapter, which matches the nullable Int? field
     * rather than a primitive int.
     */
    private val rateCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "rateCount")
    /**
     * This adapter serves both percent and message, even though it is requested under the name
     * percent.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "percent")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NetworkRateResponse?): Unit {
        writeNetworkRateResponse(writer, value)
    }

    override fun fromJson(reader: JsonReader): NetworkRateResponse {
        var userRateStatus: UserRateStatus? = null
        var rateCount: Int? = null
        var percent: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Options index: 0 is user_rate_status, 1 is rate_cnt, 2 is percent, 3 is message, and
            // -1 is any other key.
            when (reader.selectName(options)) {
                0 -> userRateStatus = userRateStatusAdapter.fromJson(reader)
                1 -> rateCount = rateCountAdapter.fromJson(reader)
                2 -> percent = stringAdapter.fromJson(reader)
                3 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkRateResponse(
            userRateStatus = userRateStatus,
            rateCount = rateCount,
            percent = percent,
            message = message,
        )
    }

    private fun writeNetworkRateResponse(writer: JsonWriter, value: NetworkRateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_rate_status")
        userRateStatusAdapter.toJson(writer, value.userRateStatus)
        writer.name("rate_cnt")
        rateCountAdapter.toJson(writer, value.rateCount)
        writer.name("percent")
        stringAdapter.toJson(writer, value.percent)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity of 41 is the exact length of GeneratedJsonAdapter(NetworkRateResponse).
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("NetworkRateResponse").append(')')
        }
    }
}
