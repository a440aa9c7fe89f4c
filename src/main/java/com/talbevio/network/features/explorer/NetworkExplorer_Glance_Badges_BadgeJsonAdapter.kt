/*
 * Converts one badge between JSON and NetworkExplorer.Glance.Badges.Badge. All four fields are
 * strings handled by one shared adapter. The two colours are kept as the raw JSON strings and are
 * never parsed or checked here. fromJson keeps the value of each matched key and leaves missing
 * ones null. toJson writes the four keys back in the same order as they are listed in options.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkExplorer_Glance_Badges_BadgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkExplorer.Glance.Badges.Badge>() {
    /**
     * The branch indices follow this list: "background_color" is 0, "text_color" is 1, "text" is 2
     * and "icon" is 3. The key "icon" fills the property iconUrl.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "background_color",
            "text_color",
            "text",
            "icon",
        )

    /**
     * One String adapter serves all four fields, in both directions.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "backgroundColor",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkExplorer.Glance.Badges.Badge"})"

    override fun fromJson(reader: JsonReader): NetworkExplorer.Glance.Badges.Badge {
        var backgroundColor: String? = null
        var textColor: String? = null
        var text: String? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"text":"New","text_color":"#fff"} gives text "New" and textColor "#fff",
            // while backgroundColor and iconUrl stay null.
            when (reader.selectName(options)) {
                0 -> backgroundColor = stringAdapter.fromJson(reader)
                1 -> textColor = stringAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader)
                3 -> iconUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkExplorer.Glance.Badges.Badge(
            backgroundColor = backgroundColor,
            textColor = textColor,
            text = text,
            iconUrl = iconUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkExplorer.Glance.Badges.Badge?,
    ) {
        // Refuses a null Badge instead of emitting JSON null; nullable callers need the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background_color")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("text_color")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("icon")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }
}
