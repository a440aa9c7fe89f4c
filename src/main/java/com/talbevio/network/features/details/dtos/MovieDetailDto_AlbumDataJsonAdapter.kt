/*
 * Reads and writes one AlbumData JSON object, the shape used for both album entries and the
 * trailer. Eight keys map by index to eight local variables that start as null, so absent keys
 * leave fields null, and the object is built only after endObject. The type key goes through an
 * enum adapter, while one shared String adapter serves all seven text fields. Writing names all
 * eight keys in options order. The computed largeImage, smallImage and isVideo properties are
 * neither read nor written.
 */
package com.talbevio.network.features.details.dtos

import com.talbevio.network.features.details.dtos.MovieDetailDto.AlbumData
import com.talbevio.network.features.details.dtos.MovieDetailDto.AlbumData.MediaType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MovieDetailDto_AlbumDataJsonAdapter(moshi: Moshi) : JsonAdapter<AlbumData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "file_link",
        "big_poster", "small_poster", "img_src_l", "img_src_m", "duration")

    /**
     * A type string other than "video" or "photo" makes Moshi's enum adapter throw
     * JsonDataException, which fails the whole parse.
     */
    private val typeAdapter: JsonAdapter<MediaType?> = moshi.adapter(MediaType::class.java,
        emptySet(), "type")

    /**
     * One instance is reused for every String property; the "title" argument only labels it in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun fromJson(reader: JsonReader): AlbumData? {
        reader.beginObject()
        var type: MediaType? = null
        var title: String? = null
        var fileLink: String? = null
        var bigPoster: String? = null
        var smallPoster: String? = null
        var imgSrcLarge: String? = null
        var imgSrcMedium: String? = null
        var duration: String? = null
        while (reader.hasNext()) {
            // Branch numbers 0 to 7 mirror the options order, so file_link is 2 and duration is 7.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> fileLink = stringAdapter.fromJson(reader)
                3 -> bigPoster = stringAdapter.fromJson(reader)
                4 -> smallPoster = stringAdapter.fromJson(reader)
                5 -> imgSrcLarge = stringAdapter.fromJson(reader)
                6 -> imgSrcMedium = stringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last one wins.
                7 -> duration = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor order, not the JSON key order,
        // although here the two orders match.
        return AlbumData(type, title, fileLink, bigPoster, smallPoster, imgSrcLarge, imgSrcMedium,
            duration)
    }

    override fun toJson(writer: JsonWriter, value_: AlbumData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("file_link")
        stringAdapter.toJson(writer, value_.fileLink)
        writer.name("big_poster")
        stringAdapter.toJson(writer, value_.bigPoster)
        writer.name("small_poster")
        stringAdapter.toJson(writer, value_.smallPoster)
        writer.name("img_src_l")
        stringAdapter.toJson(writer, value_.imgSrcLarge)
        writer.name("img_src_m")
        stringAdapter.toJson(writer, value_.imgSrcMedium)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 = 21 prefix characters + 24 for MovieDetailDto.AlbumData + 1 closing parenthesis, the
        // exact result length.
        val out = StringBuilder(46)
        out.append("GeneratedJsonAdapter(").append("MovieDetailDto.AlbumData").append(')')
        return out.toString()
    }
}
