/*
 * Reads and writes OtherVersionsDto as a JSON object with the keys "deaf", "blind" and
 * "backstage", each holding a nested Version object. One Version adapter is fetched from the Moshi
 * instance at construction and serves all three slots, so a change to how Version is serialized
 * affects every slot at once. Keys missing from the input leave their slot null, and unrecognised
 * keys are skipped rather than rejected.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OtherVersionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtherVersionsDto>() {

    /**
     * Order matters: selectName returns the position in this list, so "deaf" is 0, "blind" 1 and
     * "backstage" 2, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deaf",
        "blind",
        "backstage"
    )

    private val versionAdapter: JsonAdapter<OtherVersionsDto.Version?> =
        moshi.adapter(
            OtherVersionsDto.Version::class.java,
            emptySet(),
            "deaf"
        )

    override fun fromJson(reader: JsonReader): OtherVersionsDto {
        var deaf: OtherVersionsDto.Version? = null
        var blind: OtherVersionsDto.Version? = null
        var backstage: OtherVersionsDto.Version? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deaf = versionAdapter.fromJson(reader)
                1 -> blind = versionAdapter.fromJson(reader)
                2 -> backstage = versionAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value, nested objects or
                    // arrays included, are consumed so the loop lands on the next key. A known key
                    // that appears twice simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OtherVersionsDto(
            deaf = deaf,
            blind = blind,
            backstage = backstage
        )
    }

    override fun toJson(writer: JsonWriter, value: OtherVersionsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deaf")
        versionAdapter.toJson(writer, value.deaf)
        writer.name("blind")
        versionAdapter.toJson(writer, value.blind)
        writer.name("backstage")
        versionAdapter.toJson(writer, value.backstage)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the result: 21 characters of prefix, 16 of type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OtherVersionsDto").append(')') }
}
