/*
 * Parses and writes one crew member object: four string keys plus a nested post_info object, which
 * is delegated to the NetworkCrewTitle adapter. Keys are matched by index and unknown ones are
 * skipped. The profile is built only after the closing brace, with absent keys left null. Writing
 * names the keys in options order, and link_key carries moviesListLink.
 */
package com.talbevio.network.features.details.dtos

import com.talbevio.network.features.details.dtos.MovieDetailDto.NetworkCrewTitle
import com.talbevio.network.features.details.dtos.MovieDetailDto.NetworkProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MovieDetailDto_NetworkProfileJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkProfile>() {
    /**
     * link_key is the one key whose Kotlin property is not its camelCase form; index 3 stores it
     * in moviesListLink.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile_image", "name",
        "role_name", "link_key", "post_info")

    /**
     * This adapter is shared by all four string fields; the "profileImage" label only affects
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "profileImage")

    /**
     * Looked up once at construction, so nested parsing does not repeat the Moshi lookup for each
     * profile.
     */
    private val crewTitleAdapter: JsonAdapter<NetworkCrewTitle?> =
        moshi.adapter(NetworkCrewTitle::class.java, emptySet(), "postInfo")

    override fun fromJson(reader: JsonReader): NetworkProfile? {
        reader.beginObject()
        var profileImage: String? = null
        var name: String? = null
        var roleName: String? = null
        var moviesListLink: String? = null
        var postInfo: NetworkCrewTitle? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> profileImage = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> roleName = stringAdapter.fromJson(reader)
                3 -> moviesListLink = stringAdapter.fromJson(reader)
                // A nested object that is absent or unknown-keyed still yields null or a
                // NetworkCrewTitle with a null title, never an error from this adapter.
                4 -> postInfo = crewTitleAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are consumed whole so the loop advances.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments follow constructor order, so the local read from link_key becomes
        // moviesListLink.
        return NetworkProfile(profileImage, name, roleName, moviesListLink, postInfo)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_image")
        stringAdapter.toJson(writer, value_.profileImage)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("role_name")
        stringAdapter.toJson(writer, value_.roleName)
        writer.name("link_key")
        stringAdapter.toJson(writer, value_.moviesListLink)
        writer.name("post_info")
        crewTitleAdapter.toJson(writer, value_.postInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 = 21 + 29 + 1, the exact length of the output.
        val out = StringBuilder(51)
        out.append("GeneratedJsonAdapter(").append("MovieDetailDto.NetworkProfile").append(')')
        return out.toString()
    }
}
