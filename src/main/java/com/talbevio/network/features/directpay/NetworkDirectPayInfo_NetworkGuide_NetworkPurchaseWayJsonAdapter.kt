/*
 * Maps NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay to a JSON object with "title" and
 * "description", where "description" carries the steps list of strings. Reading fills two nullable
 * locals key by key and skips unknown names. It builds the object once the closing brace is
 * consumed, and writing emits both keys in the same order.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkDirectPayInfo_NetworkGuide_NetworkPurchaseWayJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay>() {
    /**
     * Order matters: index 0 selects "title" and index 1 selects "description" in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "description")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val stepsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "steps")

    override fun fromJson(reader: JsonReader):
            NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay {
        var title: String? = null
        var steps: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A key given twice keeps its last value, and an absent
            // key leaves its field null.
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> steps = stepsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay(
                title = title,
                steps = steps,
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        // The steps list is written under the key "description", matching how fromJson reads it.
        stepsAdapter.toJson(writer, value_.steps)
        writer.endObject()
    }

    /**
     * 74 is 21 prefix characters plus 52 for the type name plus 1.
     */
    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkGuide.NetworkPurchaseWay").append(')')
    }
}
