/*
 * Reads and writes a SeasonsAttributeDto as a JSON object with "cnt" and "data" keys. fromJson
 * fills local variables as keys arrive, in any order, then builds the DTO. A missing key leaves
 * null, and a repeated key keeps the last value read.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SeasonsAttributeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonsAttributeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cnt", "data")

    private val cntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cnt")

    /**
     * The adapter is requested for List<SeasonsDataDto>, so Moshi parses each element with the
     * adapter it resolves for SeasonsDataDto.
     */
    private val dataAdapter: JsonAdapter<List<SeasonsDataDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        SeasonsDataDto::class.java), emptySet(), "data")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SeasonsAttributeDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): SeasonsAttributeDto {
        reader.beginObject()
        var cnt: Int? = null
        var data: List<SeasonsDataDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cnt = cntAdapter.fromJson(reader)
                1 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped along with its value, which may be an object or
                    // array of any depth, so the reader is positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SeasonsAttributeDto(
            cnt = cnt,
            data = data,
        )
    }

    public override fun toJson(writer: JsonWriter, value: SeasonsAttributeDto?) {
        if (value == null) {
            // Writing a null DTO needs the nullSafe wrapper, which writes a JSON null and does not
            // call this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cnt")
        cntAdapter.toJson(writer, value.cnt)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
