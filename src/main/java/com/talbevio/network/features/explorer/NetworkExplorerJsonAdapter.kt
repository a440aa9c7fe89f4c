/*
 * Converts a NetworkExplorer to and from a JSON object keyed "links", "reels_options" and "data",
 * passing each value to a nested adapter that is fetched from Moshi once, at construction.
 * fromJson walks the object's keys and keeps what each known key decodes to, then builds the
 * result from those locals. toJson writes the same three keys back in fixed order. The "data"
 * array becomes the glances list, and each of its elements is read through the adapter Moshi
 * resolves for NetworkExplorer.Glance.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkExplorerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkExplorer>() {
    /**
     * The when branches in fromJson depend on this index order: "links" is 0, "reels_options" is 1
     * and "data" is 2. Reordering this list without changing the branches would put values into
     * the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("links", "reels_options", "data")

    private val linksAdapter: JsonAdapter<NetworkExplorer.Links?> =
        moshi.adapter<NetworkExplorer.Links?>(
            NetworkExplorer.Links::class.java,
            emptySet(),
            "links",
        )

    private val reelOptionsAdapter: JsonAdapter<NetworkExplorer.ReelOptions?> =
        moshi.adapter<NetworkExplorer.ReelOptions?>(
            NetworkExplorer.ReelOptions::class.java,
            emptySet(),
            "reelOptions",
        )

    private val glancesAdapter: JsonAdapter<List<NetworkExplorer.Glance>> =
        moshi.adapter<List<NetworkExplorer.Glance>>(
            Types.newParameterizedType(
                List::class.java,
                NetworkExplorer.Glance::class.java,
            ),
            emptySet(),
            "glances",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkExplorer"})"

    override fun fromJson(reader: JsonReader): NetworkExplorer {
        var links: NetworkExplorer.Links? = null
        var reelOptions: NetworkExplorer.ReelOptions? = null
        var glances: List<NetworkExplorer.Glance>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"links":{},"extra":1,"data":[]} selectName returns 0, then -1, then 2,
            // so reelOptions stays null. If a key is repeated, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> links = linksAdapter.fromJson(reader)
                1 -> reelOptions = reelOptionsAdapter.fromJson(reader)
                2 -> glances = glancesAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value; otherwise the reader would still be positioned on the
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkExplorer(
            links = links,
            reelOptions = reelOptions,
            glances = glances,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkExplorer?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call, whether or not the property is null; the nested
        // adapter decides how a null property is written.
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("reels_options")
        reelOptionsAdapter.toJson(writer, value.reelOptions)
        writer.name("data")
        glancesAdapter.toJson(writer, value.glances)
        writer.endObject()
    }
}
