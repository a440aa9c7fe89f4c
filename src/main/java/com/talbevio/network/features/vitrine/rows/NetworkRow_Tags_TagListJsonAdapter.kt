/*
 * Reads and writes NetworkRow.Tags.TagList, whose only property, tags, is stored under the JSON
 * key data as an array of NetworkTag. The list adapter comes from Moshi for the parameterized type
 * List<NetworkTag>, so each element goes through the adapter Moshi holds for NetworkTag.
 */
package com.talbevio.network.features.vitrine.rows

import com.talbevio.network.features.vitrine.NetworkTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkRow_Tags_TagListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkRow.Tags.TagList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val tagsAdapter: JsonAdapter<List<NetworkTag>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkTag::class.java), emptySet(), "tags")

  public override fun fromJson(reader: JsonReader): NetworkRow.Tags.TagList {
    var tags: List<NetworkTag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tags = tagsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without a data key the result has tags = null, while "data": [] gives an empty list.
    return NetworkRow.Tags.TagList(tags = tags)
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkRow.Tags.TagList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  /**
   * Capacity 45 is 21 for GeneratedJsonAdapter(, 23 for NetworkRow.Tags.TagList and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkRow.Tags.TagList").append(')') }
}
