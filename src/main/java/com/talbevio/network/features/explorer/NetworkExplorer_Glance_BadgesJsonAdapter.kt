/*
 * Wraps the badge list of a Glance. The Glance key "badge" holds an object whose only known key,
 * "info", is an array of Badge objects. fromJson keeps that array as the badges list and ignores
 * any other keys. toJson writes the list back under "info", so the single-key nesting is preserved
 * in both directions.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkExplorer_Glance_BadgesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkExplorer.Glance.Badges>() {
    private val options: JsonReader.Options = JsonReader.Options.of("info")

    /**
     * The list adapter is resolved for List<Badge>, so each element of the "info" array is decoded
     * through the adapter Moshi supplies for Badge.
     */
    private val badgesAdapter: JsonAdapter<List<NetworkExplorer.Glance.Badges.Badge>> =
        moshi.adapter<List<NetworkExplorer.Glance.Badges.Badge>>(
            Types.newParameterizedType(
                List::class.java,
                NetworkExplorer.Glance.Badges.Badge::class.java,
            ),
            emptySet(),
            "badges",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkExplorer.Glance.Badges"})"

    override fun fromJson(reader: JsonReader): NetworkExplorer.Glance.Badges {
        var badges: List<NetworkExplorer.Glance.Badges.Badge>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Without an "info" key, badges stays null rather than becoming an empty list. If
                // "info" appears twice, the later array replaces the earlier one.
                0 -> badges = badgesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkExplorer.Glance.Badges(
            badges = badges,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkExplorer.Glance.Badges?,
    ) {
        // Rejects a null value with an exception instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        badgesAdapter.toJson(writer, value.badges)
        writer.endObject()
    }
}
