/*
 * Reads and writes HeaderSliderNetworkRow.Items, the object that wraps the slide list under a
 * single data key. Other keys are skipped on read, and an absent data key leaves the list null.
 */
package com.talbevio.network.features.vitrine.rows

import com.talbevio.network.features.vitrine.rows.headerslider.HeaderSliderItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A JsonAdapter for [HeaderSliderNetworkRow.Items] with Moshi.
 */
public class HeaderSliderNetworkRow_ItemsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HeaderSliderNetworkRow.Items?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType keeps the element type, so each array entry is read as a
   * HeaderSliderItemDto rather than a plain map.
   */
  private val nullableListOfHeaderSliderItemDtoAdapter:
      JsonAdapter<List<HeaderSliderItemDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      HeaderSliderItemDto::class.java), emptySet(), "sliders")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("HeaderSliderNetworkRow.Items").append(')')
  }


  /**
   * For {"data": [], "page": 2} the result holds an empty list, while {"page": 2} yields a null
   * list.
   */
  public override fun fromJson(reader: JsonReader): HeaderSliderNetworkRow.Items {
    var sliders: List<HeaderSliderItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> sliders = nullableListOfHeaderSliderItemDtoAdapter.fromJson(reader)
          -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return HeaderSliderNetworkRow.Items(
        sliders = sliders
    )
  }


  /**
   * Writes an object with data as its only key.
   */
  public override fun toJson(writer: JsonWriter, value: HeaderSliderNetworkRow.Items?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfHeaderSliderItemDtoAdapter.toJson(writer, value.sliders)
    writer.endObject()
  }
}
