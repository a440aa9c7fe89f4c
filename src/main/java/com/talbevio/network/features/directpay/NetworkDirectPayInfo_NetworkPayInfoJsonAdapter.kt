/*
 * Converts NetworkDirectPayInfo.NetworkPayInfo to and from an object with an "img" image and a
 * "btns" list of buttons. Both values go to the adapters Moshi resolves for NetworkImage and
 * List<NetworkButton>, so nested parsing and its failures come from those adapters. This adapter
 * only routes keys, skips unknown ones and assembles the result.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkDirectPayInfo_NetworkPayInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkDirectPayInfo.NetworkPayInfo>() {
    /**
     * Index 0 is "img" and index 1 is "btns"; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("img", "btns")

    private val imageAdapter: JsonAdapter<NetworkDirectPayInfo.NetworkPayInfo.NetworkImage>
            = moshi.adapter(NetworkDirectPayInfo.NetworkPayInfo.NetworkImage::class.java,
            emptySet(), "image")

    private val buttonsAdapter: JsonAdapter<List<NetworkDirectPayInfo.NetworkPayInfo.NetworkButton>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkDirectPayInfo.NetworkPayInfo.NetworkButton::class.java), emptySet(), "buttons")

    override fun fromJson(reader: JsonReader): NetworkDirectPayInfo.NetworkPayInfo {
        var image: NetworkDirectPayInfo.NetworkPayInfo.NetworkImage? = null
        var buttons: List<NetworkDirectPayInfo.NetworkPayInfo.NetworkButton>? = null
        reader.beginObject()
        // Fields are read in whatever order the keys arrive. A later duplicate replaces the
        // earlier one, and a missing key leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader)
                1 -> buttons = buttonsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkDirectPayInfo.NetworkPayInfo(
                image = image,
                buttons = buttons,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkDirectPayInfo.NetworkPayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("img")
        imageAdapter.toJson(writer, value_.image)
        writer.name("btns")
        buttonsAdapter.toJson(writer, value_.buttons)
        writer.endObject()
    }

    /**
     * 57 is 21 + 35 + 1 characters.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("NetworkDirectPayInfo.NetworkPayInfo").append(')')
    }
}
