/*
 * Reads and writes NetworkFilterList as a JSON object with one known key, attributes. Its array is
 * parsed element by element through the adapter Moshi supplies for NetworkFilterAttributes. Any
 * other key is skipped with its value, and a missing key leaves attributes null.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkFilterListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkFilterList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  /**
   * Built once when the adapter is constructed and reused for every read and write.
   */
  private val attributesAdapter: JsonAdapter<List<NetworkFilterAttributes>?> =
      moshi.adapter<List<NetworkFilterAttributes>>(Types.newParameterizedType(List::class.java,
      NetworkFilterAttributes::class.java), emptySet(), "attributes")

  /**
   * An empty array gives an empty list, whereas a missing key or a JSON null gives null, so
   * callers can tell the two cases apart.
   */
  override fun fromJson(reader: JsonReader): NetworkFilterList {
    var attributes: List<NetworkFilterAttributes>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attributes = attributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkFilterList(
        attributes = attributes
    )
  }

  /**
   * Always writes the attributes key; a null list is handled by the list adapter and the writer's
   * null setting.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkFilterList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  /**
   * 39 = 21 + 17 for "NetworkFilterList" + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkFilterList").append(')')
  }
}
