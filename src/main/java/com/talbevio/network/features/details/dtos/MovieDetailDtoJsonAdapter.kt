/*
 * Converts MovieDetailDto to and from a JSON object with keys crewData, albumData and
 * aparatTrailer. Each value goes to a nested Moshi adapter that is looked up once, at
 * construction. Reading matches keys by index against options, skips unknown keys and builds the
 * DTO only after the object closes. Writing names the three keys in a fixed order.
 */
package com.talbevio.network.features.details.dtos

import com.talbevio.network.features.details.dtos.MovieDetailDto.AlbumData
import com.talbevio.network.features.details.dtos.MovieDetailDto.NetworkProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MovieDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MovieDetailDto>() {
    /**
     * Indices 0 to 2 in fromJson follow this key order, so reordering these keys means renumbering
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("crewData", "albumData",
        "aparatTrailer")

    /**
     * The last argument only labels the property in Moshi's error messages.
     */
    private val crewDataAdapter: JsonAdapter<List<NetworkProfile>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkProfile::class.java), emptySet(),
        "crewData")

    private val albumDataAdapter: JsonAdapter<List<AlbumData>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AlbumData::class.java), emptySet(),
        "albumData")

    private val trailerAdapter: JsonAdapter<AlbumData?> = moshi.adapter(AlbumData::class.java,
        emptySet(), "trailer")

    override fun fromJson(reader: JsonReader): MovieDetailDto? {
        reader.beginObject()
        var crewData: List<NetworkProfile>? = null
        var albumData: List<AlbumData>? = null
        var trailer: AlbumData? = null
        // A key that appears twice keeps its last value, and a key that never appears stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> crewData = crewDataAdapter.fromJson(reader)
                1 -> albumData = albumDataAdapter.fromJson(reader)
                2 -> trailer = trailerAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both its name and its value must be consumed before
                    // hasNext is called again, or the reader stays on the same entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MovieDetailDto(crewData, albumData, trailer)
    }

    override fun toJson(writer: JsonWriter, value_: MovieDetailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("crewData")
        crewDataAdapter.toJson(writer, value_.crewData)
        writer.name("albumData")
        albumDataAdapter.toJson(writer, value_.albumData)
        writer.name("aparatTrailer")
        trailerAdapter.toJson(writer, value_.trailer)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact result length: 21 characters of prefix, 14 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String {
        val out = StringBuilder(36)
        out.append("GeneratedJsonAdapter(").append("MovieDetailDto").append(')')
        return out.toString()
    }
}
