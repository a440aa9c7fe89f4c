/*
 * Converts episode entries between JSON objects and NetworkWatchSeason.NetworkWatchEpisode values
 * using Moshi's streaming reader and writer. One adapter for nullable strings and one for nullable
 * integers are obtained once from the supplied Moshi, and fromJson and toJson reuse them for all
 * six fields.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkWatchSeason_NetworkWatchEpisodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWatchSeason.NetworkWatchEpisode>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson rely on that
     * order; for example, the key "thumbplay" gives 3 and fills thumbPlay.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "image", "thumbplay", "progress", "uid")

    private val stringAdapter: JsonAdapter<String?>

    private val integerAdapter: JsonAdapter<Int?>

    init {
        val annotations = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, annotations, "title")
        // javaObjectType picks the boxed Integer, which matches the nullable Int? fields.
        integerAdapter = moshi.adapter(Int::class.javaObjectType, annotations, "progress")
    }

    /**
     * The capacity of 60 is the exact length of the result: a 21-character prefix, the
     * 38-character type name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("NetworkWatchSeason.NetworkWatchEpisode")
            append(')') }

    public override fun fromJson(reader: JsonReader): NetworkWatchSeason.NetworkWatchEpisode {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var image: String? = null
        var thumbPlay: String? = null
        var progress: Int? = null
        var uid: String? = null
        while (reader.hasNext()) {
            // A key not in options gives -1 and is skipped along with its value; a repeated key
            // keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> image = stringAdapter.fromJson(reader)
                3 -> thumbPlay = stringAdapter.fromJson(reader)
                4 -> progress = integerAdapter.fromJson(reader)
                5 -> uid = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key missing from the object leaves its field null, because no field is required.
        return NetworkWatchSeason.NetworkWatchEpisode(
            title = title,
            description = description,
            image = image,
            thumbPlay = thumbPlay,
            progress = progress,
            uid = uid
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkWatchSeason.NetworkWatchEpisode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even for null values; the writer's serializeNulls setting
        // decides whether those pairs appear in the output.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("thumbplay")
        stringAdapter.toJson(writer, value_.thumbPlay)
        writer.name("progress")
        integerAdapter.toJson(writer, value_.progress)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }
}
