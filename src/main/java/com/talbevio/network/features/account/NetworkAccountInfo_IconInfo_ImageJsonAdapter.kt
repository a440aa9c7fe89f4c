/*
 * Reads and writes the Image object, whose keys s, m and b hold the small, medium and large URLs.
 * One String adapter is shared by all three fields because they have the same type, so fromJson
 * and toJson route every key through smallUrlAdapter.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAccountInfo_IconInfo_ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAccountInfo.IconInfo.Image>() {
    /**
     * Indices 0, 1 and 2 stand for s, m and b; reordering these names would swap which URL lands
     * in which property.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("s", "m", "b")

    private val smallUrlAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "smallUrl")

    /**
     * For {"m":"x","z":1} the result has smallUrl null, mediumUrl x and largeUrl null: z is
     * skipped and missing keys keep their null defaults.
     */
    override fun fromJson(reader: JsonReader): NetworkAccountInfo.IconInfo.Image {
        var smallUrl: String? = null
        var mediumUrl: String? = null
        var largeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> smallUrl = smallUrlAdapter.fromJson(reader)
                1 -> mediumUrl = smallUrlAdapter.fromJson(reader)
                2 -> largeUrl = smallUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAccountInfo.IconInfo.Image(
                smallUrl = smallUrl,
                mediumUrl = mediumUrl,
                largeUrl = largeUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAccountInfo.IconInfo.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("s")
        smallUrlAdapter.toJson(writer, value_.smallUrl)
        writer.name("m")
        smallUrlAdapter.toJson(writer, value_.mediumUrl)
        writer.name("b")
        smallUrlAdapter.toJson(writer, value_.largeUrl)
        writer.endObject()
    }

    /**
     * 55 = 21 + 33 for NetworkAccountInfo.IconInfo.Image + 1.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NetworkAccountInfo.IconInfo.Image")
                .append(')')
    }
}
