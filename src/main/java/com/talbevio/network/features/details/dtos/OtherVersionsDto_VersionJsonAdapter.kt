/*
 * Converts OtherVersionsDto.Version to and from a JSON object of four string fields, all handled
 * by a single String adapter. The JSON key "link_text" is read into and written from the title
 * property, while "link_key", "uid" and "icon" map to linkKey, uid and icon. Missing keys leave
 * nulls, and extra keys do not cause an error because they are skipped.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OtherVersionsDto_VersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtherVersionsDto.Version>() {
    /**
     * Positions 0 to 3 in this list select the branches in fromJson. Reordering the list without
     * the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "link_text",
        "link_key",
        "uid",
        "icon"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): OtherVersionsDto.Version {
        var title: String? = null
        var linkKey: String? = null
        var uid: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Key "link_text" fills title, the only property not named after its key.
                0 -> title = stringAdapter.fromJson(reader)
                1 -> linkKey = stringAdapter.fromJson(reader)
                2 -> uid = stringAdapter.fromJson(reader)
                3 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OtherVersionsDto.Version(
            title = title,
            linkKey = linkKey,
            uid = uid,
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value: OtherVersionsDto.Version?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null, so callers with nullable values
            // must wrap this adapter in nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link_text")
        stringAdapter.toJson(writer, value.title)
        writer.name("link_key")
        stringAdapter.toJson(writer, value.linkKey)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    /**
     * 46 = 21-character prefix + 24-character type name + closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OtherVersionsDto.Version").append(')') }
}
