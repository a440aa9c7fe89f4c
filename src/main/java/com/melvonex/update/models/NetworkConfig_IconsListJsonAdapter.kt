/*
 * Moshi adapter for NetworkConfig.IconsList, mapping JSON key splash to splashIcon and icon_bar to
 * iconBar. The icon bar is a nested object handed to its own adapter from Moshi, so its fields are
 * parsed there and not here. Missing keys leave their properties null, and unknown keys are
 * skipped together with their values.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class NetworkConfig_IconsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkConfig.IconsList>() {
    /**
     * Index 0 is splash and index 1 is icon_bar, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("splash", "icon_bar")

    private val splashAdapter: JsonAdapter<String?> =
            moshi.adapter<String>(String::class.java, emptySet(), "splashIcon")

    private val iconBarAdapter: JsonAdapter<NetworkConfig.IconsList.IconBar?> = moshi.adapter<NetworkConfig.IconsList.IconBar>(NetworkConfig.IconsList.IconBar::class.java, emptySet(),
            "iconBar")

    /**
     * Capacity 45 equals 21 prefix characters, 23 for NetworkConfig.IconsList and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("NetworkConfig.IconsList").append(')') }

    override fun fromJson(reader: JsonReader): NetworkConfig.IconsList {
        var splashIcon: String? = null
        var iconBar: NetworkConfig.IconsList.IconBar? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> splashIcon = splashAdapter.fromJson(reader)
                1 -> iconBar = iconBarAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkConfig.IconsList(
            splashIcon = splashIcon,
            iconBar = iconBar,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkConfig.IconsList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Key names here must equal those in options, or the written JSON would not be read back
        // into the same properties.
        writer.beginObject()
        writer.name("splash")
        splashAdapter.toJson(writer, value_.splashIcon)
        writer.name("icon_bar")
        iconBarAdapter.toJson(writer, value_.iconBar)
        writer.endObject()
    }
}
