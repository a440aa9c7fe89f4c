/*
 * Reads and writes one NetworkExplorer.Glance as a flat JSON object of twelve keys. Strings go
 * through a single shared adapter. Badges, actions, image and trailer go to their own adapters,
 * each fetched from Moshi once. fromJson collects each matched key into a nullable local and calls
 * the constructor only after the closing brace. toJson writes the keys back under the same names
 * that fromJson reads, so a Glance that is written and then read again fills the same properties.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkExplorer_GlanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkExplorer.Glance>() {
    /**
     * The position of each name is the number its when branch in fromJson matches on, from "id" at
     * 0 to "is_bookmarked" at 11. Inserting a name shifts every later index, so the branches must
     * be renumbered to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "glance_key",
            "title",
            "title_en",
            "badge",
            "actions",
            "age_range",
            "description",
            "logo",
            "pic",
            "trailer",
            "is_bookmarked",
        )

    /**
     * This one String adapter is shared by all seven string fields, both when reading and when
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    private val badgesAdapter: JsonAdapter<NetworkExplorer.Glance.Badges?> =
        moshi.adapter<NetworkExplorer.Glance.Badges?>(
            NetworkExplorer.Glance.Badges::class.java,
            emptySet(),
            "badges",
        )

    private val actionsAdapter: JsonAdapter<List<NetworkExplorer.Glance.Action>?> =
        moshi.adapter<List<NetworkExplorer.Glance.Action>?>(
            Types.newParameterizedType(
                List::class.java,
                NetworkExplorer.Glance.Action::class.java,
            ),
            emptySet(),
            "actions",
        )

    private val imageAdapter: JsonAdapter<NetworkExplorer.Glance.Image?> =
        moshi.adapter<NetworkExplorer.Glance.Image?>(
            NetworkExplorer.Glance.Image::class.java,
            emptySet(),
            "image",
        )

    private val trailerAdapter: JsonAdapter<NetworkExplorer.Glance.Trailer?> =
        moshi.adapter<NetworkExplorer.Glance.Trailer?>(
            NetworkExplorer.Glance.Trailer::class.java,
            emptySet(),
            "trailer",
        )

    /**
     * javaObjectType asks for the boxed java.lang.Boolean instead of the primitive boolean class,
     * which matches the nullable Boolean? that this adapter handles.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "isBookmarked",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkExplorer.Glance"})"

    override fun fromJson(reader: JsonReader): NetworkExplorer.Glance {
        // No field is required: a key absent from the object leaves its local null, so a partial
        // object still produces a Glance.
        var id: String? = null
        var glanceKey: String? = null
        var title: String? = null
        var titleEn: String? = null
        var badges: NetworkExplorer.Glance.Badges? = null
        var actions: List<NetworkExplorer.Glance.Action>? = null
        var ageRange: String? = null
        var description: String? = null
        var logoUrl: String? = null
        var image: NetworkExplorer.Glance.Image? = null
        var trailer: NetworkExplorer.Glance.Trailer? = null
        var isBookmarked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Several keys fill a property with a different name: "glance_key" fills key, "badge"
            // fills badges, "logo" fills logoUrl and "pic" fills image. For example,
            // {"pic":{"img_s":"a"}} yields an image with only smallUrl set and every other field
            // null.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> glanceKey = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> titleEn = stringAdapter.fromJson(reader)
                4 -> badges = badgesAdapter.fromJson(reader)
                5 -> actions = actionsAdapter.fromJson(reader)
                6 -> ageRange = stringAdapter.fromJson(reader)
                7 -> description = stringAdapter.fromJson(reader)
                8 -> logoUrl = stringAdapter.fromJson(reader)
                9 -> image = imageAdapter.fromJson(reader)
                10 -> trailer = trailerAdapter.fromJson(reader)
                11 -> isBookmarked = booleanAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key such as "rating" returns -1. Both its name and its whole
                    // value, including any nested object or array, are skipped, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace has to be consumed here so that an enclosing reader, such as the list
        // adapter for "data", can go on to the next element.
        reader.endObject()
        return NetworkExplorer.Glance(
            id = id,
            key = glanceKey,
            title = title,
            titleEn = titleEn,
            badges = badges,
            actions = actions,
            ageRange = ageRange,
            description = description,
            logoUrl = logoUrl,
            image = image,
            trailer = trailer,
            isBookmarked = isBookmarked,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkExplorer.Glance?,
    ) {
        // This adapter rejects a null Glance instead of writing JSON null; a caller that may hold
        // null needs the nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written on every call, in the same order as options.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("glance_key")
        stringAdapter.toJson(writer, value.key)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("title_en")
        stringAdapter.toJson(writer, value.titleEn)
        writer.name("badge")
        badgesAdapter.toJson(writer, value.badges)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("age_range")
        stringAdapter.toJson(writer, value.ageRange)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("pic")
        imageAdapter.toJson(writer, value.image)
        writer.name("trailer")
        trailerAdapter.toJson(writer, value.trailer)
        writer.name("is_bookmarked")
        booleanAdapter.toJson(writer, value.isBookmarked)
        writer.endObject()
    }
}
