/*
 * Converts NetworkExplorer.Glance.Trailer to and from a two-key JSON object that holds a flag and
 * a URL. The flag is read through a boxed Boolean adapter and the URL through a String adapter,
 * both fetched from Moshi once. Either key may be absent, which leaves its property null. toJson
 * always writes both keys.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkExplorer_Glance_TrailerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkExplorer.Glance.Trailer>() {
    /**
     * "enable" is index 0 and fills isEnabled; "url" is index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enable", "url")

    /**
     * The boxed Boolean type is requested through javaObjectType, so this adapter works with
     * Boolean? instead of the primitive boolean class.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "isEnabled",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "url",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkExplorer.Glance.Trailer"})"

    override fun fromJson(reader: JsonReader): NetworkExplorer.Glance.Trailer {
        var isEnabled: Boolean? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"url":"u"} yields isEnabled null and url "u". Nothing here requires the
            // flag to be set when a URL is present.
            when (reader.selectName(options)) {
                0 -> isEnabled = booleanAdapter.fromJson(reader)
                1 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkExplorer.Glance.Trailer(
            isEnabled = isEnabled,
            url = url,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkExplorer.Glance.Trailer?,
    ) {
        // Throws on a null Trailer instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enable")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
