/*
 * Reads and writes a CategoryResponse as a JSON object whose only recognized key, "data", holds a
 * list of categories. The list goes through a Moshi adapter for List<CategoryDto>, which decodes
 * each element with the CategoryDto adapter.
 */
package com.talbevio.network.features.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

@Suppress("NAME_SHADOWING", "DEPRECATION")
public class CategoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized type keeps the element type as CategoryDto, so each array entry decodes into
   * a CategoryDto.
   */
  private val itemsAdapter: JsonAdapter<List<CategoryDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDto::class.java),
      emptySet(), "items")

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CategoryResponse {
    // If "data" never appears, items stays null instead of becoming an empty list.
    var items: List<CategoryDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryResponse(
      items = items
    )
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
    }
}
