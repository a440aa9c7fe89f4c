/*
 * Reads and writes NetworkDirectPayInfo.NetworkGuide, whose purchaseWays list travels under the
 * JSON key "text". Each list element goes to whatever adapter Moshi resolves for
 * NetworkPurchaseWay, so this adapter only walks the outer object, skips unknown keys and passes
 * the list through.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkDirectPayInfo_NetworkGuideJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkDirectPayInfo.NetworkGuide>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    /**
     * Types.newParameterizedType builds the List<NetworkPurchaseWay> type, so Moshi supplies a
     * list adapter that delegates each element to the NetworkPurchaseWay adapter.
     */
    private val purchaseWaysAdapter: JsonAdapter<List<NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay::class.java), emptySet(),
            "purchaseWays")

    override fun fromJson(reader: JsonReader): NetworkDirectPayInfo.NetworkGuide {
        var purchaseWays: List<NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay>? =
                null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> purchaseWays = purchaseWaysAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "text" never appears, purchaseWays stays null rather than becoming an empty list.
        return NetworkDirectPayInfo.NetworkGuide(
                purchaseWays = purchaseWays,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkDirectPayInfo.NetworkGuide?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        purchaseWaysAdapter.toJson(writer, value_.purchaseWays)
        writer.endObject()
    }

    /**
     * 55 is 21 characters for the prefix, 33 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkGuide")
            .append(')')
    }
}
