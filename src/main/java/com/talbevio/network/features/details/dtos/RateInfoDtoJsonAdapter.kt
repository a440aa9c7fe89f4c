/*
 * Converts between a RateInfoDto and a JSON object with "like_url" and "dislike_url" keys, using
 * Moshi's streaming reader and writer. fromJson stores each matched value in a local variable and
 * skips any other key, then builds the DTO after the closing brace. toJson writes both keys in a
 * fixed order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RateInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RateInfoDto>() {
    /**
     * selectName returns the position of the matched name in this list, so 0 means like_url and 1
     * means dislike_url; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("like_url", "dislike_url")

    private val likeUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "likeUrl")

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RateInfoDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): RateInfoDto {
        reader.beginObject()
        var likeUrl: String? = null
        var disLikeUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> likeUrl = likeUrlAdapter.fromJson(reader)
                // One String adapter reads both URLs, and a JSON null leaves the value null.
                1 -> disLikeUrl = likeUrlAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RateInfoDto(
            likeUrl = likeUrl,
            disLikeUrl = disLikeUrl,
        )
    }

    public override fun toJson(writer: JsonWriter, value: RateInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("like_url")
        likeUrlAdapter.toJson(writer, value.likeUrl)
        writer.name("dislike_url")
        likeUrlAdapter.toJson(writer, value.disLikeUrl)
        writer.endObject()
    }
}
