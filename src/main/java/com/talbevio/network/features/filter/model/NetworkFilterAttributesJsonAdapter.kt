/*
 * Reads and writes NetworkFilterAttributes as a JSON object with the keys items, slug, type and
 * title. fromJson matches each name by its index in options and hands the value to the adapter for
 * that field's type. It builds the object once the closing brace is reached. toJson writes the
 * four keys back in the same order. Element parsing for items goes to whatever adapter Moshi
 * provides for NetworkFilterItem, and type goes to Moshi's adapter for FilterType.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melvonex.app.features.filter.FilterItemsWrapper.FilterType

internal class NetworkFilterAttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkFilterAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "slug", "type", "title")

  /**
   * The parameterized type List<NetworkFilterItem> makes Moshi build a list adapter that reads a
   * JSON array element by element.
   */
  private val itemsAdapter: JsonAdapter<List<NetworkFilterItem>?> =
      moshi.adapter<List<NetworkFilterItem>>(Types.newParameterizedType(List::class.java,
      NetworkFilterItem::class.java), emptySet(), "items")

  /**
   * Shared by slug and title; "filterType" only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "filterType")

  private val typeAdapter: JsonAdapter<FilterType?> =
      moshi.adapter<FilterType>(FilterType::class.java, emptySet(), "type")

  /**
   * Example: {"slug":"genre","extra":1} sets filterType to "genre", skips "extra", and leaves
   * items, type and title null.
   */
  override fun fromJson(reader: JsonReader): NetworkFilterAttributes {
    var items: List<NetworkFilterItem>? = null
    var filterType: String? = null
    var type: FilterType? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader)
        1 -> filterType = stringAdapter.fromJson(reader)
        2 -> type = typeAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkFilterAttributes(
        items = items,
        filterType = filterType,
        type = type,
        title = title
    )
  }

  /**
   * Writes "slug" from filterType, mirroring the read mapping so that a round trip keeps the slug.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkFilterAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.filterType)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 45 = 21 + 23 for "NetworkFilterAttributes" + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkFilterAttributes").append(')')
  }
}
