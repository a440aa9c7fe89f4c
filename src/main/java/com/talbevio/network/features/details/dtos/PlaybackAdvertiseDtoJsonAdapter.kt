/*
 * Reads and writes PlaybackAdvertiseDto as a JSON object with the keys "type", "link", "wait" and
 * "time". Three adapters are looked up once at construction: the AdType enum adapter, a String
 * adapter for the link, and one boxed Int adapter shared by "wait" and "time". fromJson collects
 * values in locals as keys arrive in any order, skipping unknown ones, then builds the DTO. toJson
 * names all four keys in a fixed order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaybackAdvertiseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackAdvertiseDto>() {


    /**
     * Index 0 to 3 returned by selectName picks the when branch in fromJson, so this order must
     * match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "link",
        "wait",
        "time"
    )

    private val typeAdapter: JsonAdapter<PlaybackAdvertiseDto.AdType?> = moshi.adapter(
        PlaybackAdvertiseDto.AdType::class.java,
        emptySet(),
        "type"
    )

    private val linkAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "link"
    )

    /**
     * A boxed Int lets JSON null become null instead of an error. A value such as 2.5, or one
     * beyond Int range, makes it throw.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "waitSeconds"
    )

    override fun fromJson(reader: JsonReader): PlaybackAdvertiseDto {

        reader.beginObject()

        var type: PlaybackAdvertiseDto.AdType? = null
        var link: String? = null
        var waitSeconds: Int? = null
        var time: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader)
                1 -> link = linkAdapter.fromJson(reader)
                // Key "wait" goes into waitSeconds; "time" on the next branch uses the same
                // adapter and the same rules.
                2 -> waitSeconds = integerAdapter.fromJson(reader)
                3 -> time = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaybackAdvertiseDto(
            type = type,
            link = link,
            waitSeconds = waitSeconds,
            time = time
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaybackAdvertiseDto?) {
        // Null is refused rather than written, so callers holding a nullable value must wrap the
        // adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("link")
        linkAdapter.toJson(writer, value.link)
        writer.name("wait")
        integerAdapter.toJson(writer, value.waitSeconds)
        writer.name("time")
        integerAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    /**
     * 42 = 21 prefix characters + 20 for the type name + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PlaybackAdvertiseDto").append(')') }
}
