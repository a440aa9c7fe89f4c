/*
 * Reads and writes NetworkExplorer.Links, a set of paging links plus a more-records flag, as a
 * JSON object. fromJson walks the object's names and matches each one against options by its
 * index. It fills one local per known key, then builds Links from those locals. toJson writes the
 * same five keys in a fixed order. One string adapter serves all four link fields, and a boxed
 * Boolean adapter serves the flag.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkExplorer_LinksJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkExplorer.Links>() {
  /**
   * The when branches in fromJson match on the index order here, so a new key must be appended
   * here and given its own branch; "prev" maps to previous and "more_records" maps to
   * hasMoreRecords.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("self", "first", "prev", "next", "more_records")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "self")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "hasMoreRecords")

  /**
   * A key absent from the JSON leaves its local null, and a repeated key keeps its last value
   * because each match simply overwrites the local.
   */
  override fun fromJson(reader: JsonReader): NetworkExplorer.Links {
    var self: String? = null
    var first: String? = null
    var previous: String? = null
    var next: String? = null
    var hasMoreRecords: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> self = stringAdapter.fromJson(reader)
        1 -> first = stringAdapter.fromJson(reader)
        2 -> previous = stringAdapter.fromJson(reader)
        3 -> next = stringAdapter.fromJson(reader)
        4 -> hasMoreRecords = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkExplorer.Links(
        self = self,
        first = first,
        previous = previous,
        next = next,
        hasMoreRecords = hasMoreRecords
    )
  }

  /**
   * Every key is written even when its value is null; whether a null pair appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkExplorer.Links?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("self")
    stringAdapter.toJson(writer, value_.self)
    writer.name("first")
    stringAdapter.toJson(writer, value_.first)
    writer.name("prev")
    stringAdapter.toJson(writer, value_.previous)
    writer.name("next")
    stringAdapter.toJson(writer, value_.next)
    writer.name("more_records")
    booleanAdapter.toJson(writer, value_.hasMoreRecords)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for
   * "NetworkExplorer.Links" and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkExplorer.Links").append(')')
  }
}
