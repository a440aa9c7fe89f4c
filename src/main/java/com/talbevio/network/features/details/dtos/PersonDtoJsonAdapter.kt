/*
 * Converts PersonDto to and from a JSON object with the keys "name", "link_key" and "link_type".
 * The String adapter created for name is reused for link_key. The LinkType adapter comes from the
 * Moshi instance passed in, so how link_type values decode depends on what that instance provides.
 * Absent keys give null properties, and unrecognised keys are skipped.
 */
package com.talbevio.network.features.details.dtos

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "link_key",
        "link_type"
    )
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    /**
     * LinkType is the alias imported above. The lookup runs once at construction, so the Moshi
     * instance must already be able to supply this adapter when PersonDtoJsonAdapter is created,
     * or construction fails.
     */
    private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(
        LinkType::class.java,
        emptySet(),
        "linkType"
    )

    override fun fromJson(reader: JsonReader): PersonDto {
        var name: String? = null
        var linkKey: String? = null
        var linkType: LinkType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                // link_key is parsed with nameAdapter because both values are nullable strings; no
                // separate adapter is kept for it.
                1 -> linkKey = nameAdapter.fromJson(reader)
                2 -> linkType = linkTypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonDto(
            name = name,
            linkKey = linkKey,
            linkType = linkType
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("link_key")
        nameAdapter.toJson(writer, value.linkKey)
        writer.name("link_type")
        linkTypeAdapter.toJson(writer, value.linkType)
        writer.endObject()
    }

    /**
     * 31 = 21 prefix characters + 9 for "PersonDto" + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PersonDto").append(')') }
}
