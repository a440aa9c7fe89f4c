/*
 * Converts NetworkFilterItem to and from a JSON object with the keys tagID, selected, title and
 * slug. Reading starts every field at null and fills it when its key is matched by index in
 * options. It skips unknown keys with their values, then builds the item. Writing emits all four
 * keys in that order. Tag id and the flag use boxed Int and Boolean adapters, so a JSON null can
 * be held as null instead of forcing a default.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkFilterItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkFilterItem>() {
  /**
   * Key matching is exact, so the payload must use "tagID"; a key spelled "tagId" would be skipped
   * as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tagID", "selected", "title", "slug")

  private val tagIdAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
      emptySet(), "tagId")

  private val isSelectedAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "isSelected")

  /**
   * Serves both title and slug.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * With {"tagID":7,"selected":true}, the result has tagId 7, isSelected true, and a null title
   * and filterType.
   */
  override fun fromJson(reader: JsonReader): NetworkFilterItem {
    var tagId: Int? = null
    var isSelected: Boolean? = null
    var title: String? = null
    var filterType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tagId = tagIdAdapter.fromJson(reader)
        1 -> isSelected = isSelectedAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> filterType = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkFilterItem(
        tagId = tagId,
        isSelected = isSelected,
        title = title,
        filterType = filterType
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkFilterItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tagID")
    tagIdAdapter.toJson(writer, value_.tagId)
    writer.name("selected")
    isSelectedAdapter.toJson(writer, value_.isSelected)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.filterType)
    writer.endObject()
  }

  /**
   * 39 = 21 + 17 for "NetworkFilterItem" + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkFilterItem").append(')')
  }
}
