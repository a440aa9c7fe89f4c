/*
 * Reads and writes page metadata, mapping current_page, title, title_en and filter onto Meta.
 * Parsing accepts keys in any order, drops unknown ones and leaves absent ones null, with a
 * repeated key keeping its last value. Writing emits all four names in a fixed order and throws on
 * a null Meta.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ListResponse_MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListResponse.Meta>() {
    /**
     * Position in this list gives the index 0 to 3 that the when in fromJson dispatches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "title", "title_en", "filter")
    /**
     * The boxed Int adapter lets current_page be null; a non-integer number or a string here makes
     * Moshi throw rather than yield null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "currentPage")
    /**
     * Shared by title and title_en; the title label is only used in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "title")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "filter")

    /**
     * 39 is the exact length: 21 for the prefix, 17 for ListResponse.Meta and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
                append("GeneratedJsonAdapter(").append("ListResponse.Meta").append(')') }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ListResponse.Meta {
        var currentPage: Int? = null
        var title: String? = null
        var titleEn: String? = null
        var filter: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPage = nullableIntAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> titleEn = nullableStringAdapter.fromJson(reader)
                // filter goes through the boxed Boolean adapter, so a JSON null is kept as null
                // rather than false.
                3 -> filter = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A","x":1} yields Meta(null, "A", null, null), with x skipped.
        return ListResponse.Meta(
            currentPage = currentPage,
            title = title,
            titleEn = titleEn,
            filter = filter
        )
    }

    /**
     * Output key order follows the options table, so round-tripping keeps names but not the
     * input's original key order.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ListResponse.Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("title_en")
        nullableStringAdapter.toJson(writer, value_.titleEn)
        writer.name("filter")
        nullableBooleanAdapter.toJson(writer, value_.filter)
        writer.endObject()
    }
}
