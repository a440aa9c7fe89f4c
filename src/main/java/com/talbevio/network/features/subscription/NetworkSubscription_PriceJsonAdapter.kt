/*
 * Moshi adapter for the Price nested object, with the keys main, old and currency_symbol. fromJson
 * fills three nullable locals in one pass over the object and skips unknown keys. toJson writes
 * all three keys back in the same order.
 */
package com.talbevio.network.features.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSubscription_PriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkSubscription.Price>() {
  /**
   * Indices 0, 1 and 2 here match the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "main",
      "old",
      "currency_symbol")

  /**
   * This single Int adapter is reused for both main and old, since both are nullable Ints.
   * javaObjectType requests the boxed Integer type so that a nullable value fits.
   */
  private val mainAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "main")

  private val currencySymbolAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currencySymbol")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkSubscription.Price").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkSubscription.Price {
    var main: Int? = null
    var old: Int? = null
    var currencySymbol: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> main = mainAdapter.fromJson(reader)
        // old is read with mainAdapter as well, so it follows the same Int parsing as main.
        1 -> old = mainAdapter.fromJson(reader)
        2 -> currencySymbol = currencySymbolAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkSubscription.Price(
        main = main,
        old = old,
        currencySymbol = currencySymbol
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSubscription.Price?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main")
    mainAdapter.toJson(writer, value_.main)
    writer.name("old")
    mainAdapter.toJson(writer, value_.old)
    writer.name("currency_symbol")
    currencySymbolAdapter.toJson(writer, value_.currencySymbol)
    writer.endObject()
  }
}
