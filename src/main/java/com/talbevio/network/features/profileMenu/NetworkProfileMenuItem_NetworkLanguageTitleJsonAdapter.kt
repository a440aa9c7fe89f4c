/*
 * Converts one per-language title entry to and from JSON. The keys title_type and title_text map
 * to languageCode and languageTitle. Reading takes both keys in any order, skips unknown ones, and
 * builds the entry once the object closes. Writing always emits both keys in that order.
 */
package com.talbevio.network.features.profileMenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class NetworkProfileMenuItem_NetworkLanguageTitleJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkProfileMenuItem.NetworkLanguageTitle>() {
  /**
   * Index 0 is title_type and index 1 is title_text. The when branches in fromJson rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title_type", "title_text")

  /**
   * A single String adapter reads and writes both fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "languageCode")

  override fun toJson(writer: JsonWriter, value: NetworkProfileMenuItem.NetworkLanguageTitle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title_type")
    stringAdapter.toJson(writer, value.languageCode)
    writer.name("title_text")
    stringAdapter.toJson(writer, value.languageTitle)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkProfileMenuItem.NetworkLanguageTitle {
    var languageCode: String? = null
    var languageTitle: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> languageCode = stringAdapter.fromJson(reader)
        1 -> languageTitle = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves its field null. For example, {"title_text":"Menu"} gives a null
    // languageCode.
    return NetworkProfileMenuItem.NetworkLanguageTitle(
        languageCode = languageCode,
        languageTitle = languageTitle
    )
  }

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("NetworkProfileMenuItem.NetworkLanguageTitle")
          .append(')')
    }
}
