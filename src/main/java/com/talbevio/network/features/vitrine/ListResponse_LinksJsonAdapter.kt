/*
 * Reads and writes the paging links object, with the keys forward, next and more_records mapped to
 * forward, next and moreRecords. fromJson tolerates any key order, skips unknown keys and leaves
 * missing ones null. toJson writes all three names in a fixed order and refuses a null top-level
 * value.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ListResponse_LinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListResponse.Links>() {
    /**
     * Indices 0, 1 and 2 here must line up with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("forward", "next", "more_records")
    /**
     * One string adapter serves both forward and next; the forward label only affects Moshi's
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "forward")
    /**
     * javaObjectType asks for the boxed Boolean adapter, which accepts JSON null; the primitive
     * type would not allow a null more_records.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "moreRecords")

    /**
     * 40 is the exact length: 21 for the prefix, 18 for ListResponse.Links and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
                append("GeneratedJsonAdapter(").append("ListResponse.Links").append(')') }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ListResponse.Links {
        var forward: String? = null
        var next: String? = null
        var moreRecords: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> forward = nullableStringAdapter.fromJson(reader)
                1 -> next = nullableStringAdapter.fromJson(reader)
                // A JSON null here stays null, and ListResponse.getNextLink then treats a row
                // whose links report no true value as having no further records.
                2 -> moreRecords = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ListResponse.Links(
            forward = forward,
            next = next,
            moreRecords = moreRecords
        )
    }

    /**
     * Writes keys in the same order as the options table; throws for null instead of writing a
     * JSON null.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ListResponse.Links?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forward")
        nullableStringAdapter.toJson(writer, value_.forward)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("more_records")
        nullableBooleanAdapter.toJson(writer, value_.moreRecords)
        writer.endObject()
    }
}
