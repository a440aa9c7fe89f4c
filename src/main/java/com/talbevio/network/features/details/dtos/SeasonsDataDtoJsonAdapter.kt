/*
 * Converts a SeasonsDataDto to and from a five-key JSON object. fromJson reads each matched key
 * into a nullable local, skips unknown keys, and checks the required title only after the whole
 * object is read, because keys may arrive in any order. toJson writes the five keys in a fixed
 * order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SeasonsDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonsDataDto>() {
    /**
     * The position of each name in this list, 0 to 4, selects the when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cnt", "serial_season_part", "title", "episodes_link",
        "is_active")

    /**
     * This Int adapter reads and writes both cnt and serial_season_part.
     */
    private val cntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cnt")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val episodeLinkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "episodeLink")

    private val isActiveAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isActive")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SeasonsDataDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): SeasonsDataDto {
        reader.beginObject()
        var cnt: Int? = null
        var seasonPart: Int? = null
        // title is nullable here so that the end of fromJson can tell whether the key was ever
        // read.
        var title: String? = null
        var episodeLink: String? = null
        var isActive: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cnt = cntAdapter.fromJson(reader)
                1 -> seasonPart = cntAdapter.fromJson(reader)
                // An explicit JSON null for title fails at once through unexpectedNull, which
                // names the property, the JSON key and the reader's position.
                2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> episodeLink = episodeLinkAdapter.fromJson(reader)
                4 -> isActive = isActiveAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A title key that never appears is caught here by missingProperty; for example {"cnt":3}
        // throws at this point, while {"title":null} has already thrown inside the loop.
        return SeasonsDataDto(
            cnt = cnt,
            seasonPart = seasonPart,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            episodeLink = episodeLink,
            isActive = isActive,
        )
    }

    /**
     * Null values for the optional fields are passed to their adapters unchanged, and title is
     * never null because the type forbids it.
     */
    public override fun toJson(writer: JsonWriter, value: SeasonsDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cnt")
        cntAdapter.toJson(writer, value.cnt)
        writer.name("serial_season_part")
        cntAdapter.toJson(writer, value.seasonPart)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("episodes_link")
        episodeLinkAdapter.toJson(writer, value.episodeLink)
        writer.name("is_active")
        isActiveAdapter.toJson(writer, value.isActive)
        writer.endObject()
    }
}
