/*
 * Moshi adapter that maps the JSON keys name, profile_image and bio onto NetworkCrew's title,
 * imageUrl and description, and back.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The [JsonAdapter] that Moshi looks up for [NetworkCrew]. */
class NetworkCrewJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCrew>() {
    /**
     * Key order matters: selectName returns the index in this list, and fromJson's cases 0, 1 and
     * 2 rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "profile_image", "bio")

    /**
     * One nullable String adapter is used for all three fields; "title" only names the field Moshi
     * reports.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): NetworkCrew {
        var title: String? = null
        var imageUrl: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its field null. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> imageUrl = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCrew(title = title, imageUrl = imageUrl, description = description)
    }

    override fun toJson(writer: JsonWriter, value: NetworkCrew?) {
        // Writes of null are refused here; nullSafe() must wrap the adapter for them.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.title)
        writer.name("profile_image")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("bio")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
