/*
 * Reads and writes NetworkExplorer.Glance.Image, three picture URLs of different sizes stored
 * under short keys. All three values pass through one String adapter. fromJson assigns whichever
 * keys are present and skips any others. toJson writes all three keys back under the same short
 * names.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkExplorer_Glance_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkExplorer.Glance.Image>() {
    /**
     * "img_s" fills smallUrl, "img_m" fills mediumUrl and "img_b" fills largeUrl, at indices 0, 1
     * and 2 respectively.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("img_s", "img_m", "img_b")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "smallUrl",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkExplorer.Glance.Image"})"

    override fun fromJson(reader: JsonReader): NetworkExplorer.Glance.Image {
        var smallUrl: String? = null
        var mediumUrl: String? = null
        var largeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"img_b":"u","img_x":"v"} sets only largeUrl to "u"; "img_x" does not match
            // any option and is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> smallUrl = stringAdapter.fromJson(reader)
                1 -> mediumUrl = stringAdapter.fromJson(reader)
                2 -> largeUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkExplorer.Glance.Image(
            smallUrl = smallUrl,
            mediumUrl = mediumUrl,
            largeUrl = largeUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkExplorer.Glance.Image?,
    ) {
        // Throws on a null Image instead of writing null; callers that may pass null wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("img_s")
        stringAdapter.toJson(writer, value.smallUrl)
        writer.name("img_m")
        stringAdapter.toJson(writer, value.mediumUrl)
        writer.name("img_b")
        stringAdapter.toJson(writer, value.largeUrl)
        writer.endObject()
    }
}
