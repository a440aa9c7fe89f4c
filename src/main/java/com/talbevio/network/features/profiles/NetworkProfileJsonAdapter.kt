/*
 * Converts NetworkProfile to and from JSON with Moshi's reader and writer, mapping four snake_case
 * keys onto the four properties. Reading walks the object key by key, matches each name against a
 * prebuilt options table and routes its value through one shared nullable string adapter. Writing
 * emits the same four keys in a fixed order. A missing key leaves its property null, so absent
 * fields never make parsing fail.
 */
package com.talbevio.network.features.profiles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class NetworkProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProfile>() {
    /**
     * The index order here must match the when branches in fromJson, from 0 for name to 3 for
     * age_range_title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "level_id", "avatar",
        "age_range_title")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NetworkProfile?): Unit {
        writeNetworkProfile(writer, value)
    }

    override fun fromJson(reader: JsonReader): NetworkProfile {
        var name: String? = null
        var levelId: String? = null
        var avatarUrl: String? = null
        var ageRangeTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> levelId = stringAdapter.fromJson(reader)
                2 -> avatarUrl = stringAdapter.fromJson(reader)
                3 -> ageRangeTitle = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped along with its value, so extra fields the server
                    // sends do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProfile(
            name = name,
            levelId = levelId,
            avatarUrl = avatarUrl,
            ageRangeTitle = ageRangeTitle,

        )
    }

    private fun writeNetworkProfile(writer: JsonWriter, value: NetworkProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("level_id")
        stringAdapter.toJson(writer, value.levelId)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("age_range_title")
        stringAdapter.toJson(writer, value.ageRangeTitle)
        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity of 36 is the exact length of GeneratedJsonAdapter(NetworkProfile).
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("NetworkProfile").append(')')
        }
    }
}
