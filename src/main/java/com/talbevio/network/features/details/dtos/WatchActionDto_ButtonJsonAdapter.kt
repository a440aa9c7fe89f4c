/*
 * Reads and writes WatchActionDto.Button as a JSON object with four string keys. fromJson collects
 * the values through one shared String adapter and calls the constructor directly, and toJson
 * writes them back in the same key order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION")
public class WatchActionDto_ButtonJsonAdapter(moshi: Moshi) :
    JsonAdapter<WatchActionDto.Button>() {
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WatchActionDto.Button").append(')')
  }


    /**
     * Indices 0 to 3 of this list are the branch numbers in fromJson, so the list and the when
     * branches must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "bg_color", "text_color",
      "icon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

    /**
     * No property has a default, so no mask or reflective constructor is needed. Absent keys stay
     * null, a repeated key keeps its last value, and unknown keys are skipped together with their
     * values.
     */
    public override fun fromJson(reader: JsonReader): WatchActionDto.Button {
        var text: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> text = stringAdapter.fromJson(reader)
            1 -> backgroundColor = stringAdapter.fromJson(reader)
            2 -> textColor = stringAdapter.fromJson(reader)
            3 -> icon = stringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return WatchActionDto.Button(
            text = text,
            backgroundColor = backgroundColor,
            textColor = textColor,
            icon = icon
        )
    }

    /**
     * A null Button throws instead of writing JSON null. A null property is still handed to the
     * String adapter right after its name is written.
     */
    public override fun toJson(writer: JsonWriter, value_: WatchActionDto.Button?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("bg_color")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("text_color")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
