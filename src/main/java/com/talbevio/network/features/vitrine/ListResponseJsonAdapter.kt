/*
 * Converts ListResponse to and from JSON by hand, delegating each of the three keys to an adapter
 * fetched from the Moshi instance at construction. fromJson matches keys in any order against a
 * fixed name table, keeps the last value seen for a repeated key and skips unknown keys. toJson
 * always emits data, links and meta in that order.
 */
package com.talbevio.network.features.vitrine

import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListResponse>() {
    /**
     * The order here fixes the indices 0, 1 and 2 that fromJson switches on, so adding or
     * reordering a name means updating the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "links", "meta")
    /**
     * Built with a parameterized List<NetworkRow> type so each array element is read by whatever
     * adapter Moshi has for NetworkRow; the last argument names the property for Moshi's error
     * reporting.
     */
    private val nullableListOfNetworkRowAdapter: JsonAdapter<List<NetworkRow>?> =
        moshi.adapter<List<NetworkRow>?>(Types.newParameterizedType(List::class.java, NetworkRow::class.java), emptySet(), "rows")
    private val nullableLinksAdapter: JsonAdapter<ListResponse.Links?> =
        moshi.adapter<ListResponse.Links?>(ListResponse.Links::class.java, emptySet(), "links")
    private val nullableMetaAdapter: JsonAdapter<ListResponse.Meta?> =
        moshi.adapter<ListResponse.Meta?>(ListResponse.Meta::class.java, emptySet(), "meta")

    /**
     * The capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for
     * ListResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
                append("GeneratedJsonAdapter(").append("ListResponse").append(')') }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ListResponse {
        var rows: List<NetworkRow>? = null
        var links: ListResponse.Links? = null
        var meta: ListResponse.Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 when the key is
            // not one of the three.
            when (reader.selectName(options)) {
                0 -> rows = nullableListOfNetworkRowAdapter.fromJson(reader)
                1 -> links = nullableLinksAdapter.fromJson(reader)
                2 -> meta = nullableMetaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the input leaves its local at null, so an empty object {} yields
        // ListResponse(null, null, null).
        return ListResponse(
            rows = rows,
            links = links,
            meta = meta
        )
    }

    /**
     * A null top-level value is rejected; callers that need to write null must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still passed through their adapters; whether the name then appears with
        // a null value depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("data")
        nullableListOfNetworkRowAdapter.toJson(writer, value_.rows)
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value_.links)
        writer.name("meta")
        nullableMetaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
