/*
 * Converts NetworkExplorer.ReelOptions, three optional swipe entries, to and from a JSON object.
 * The values of swipe_up, swipe_left and swipe_right all go through a single Swipe adapter
 * obtained from Moshi. The nested object's format is therefore decided by whichever adapter Moshi
 * supplies for Swipe. Unknown keys are skipped, so extra fields in the payload do not fail a read.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkExplorer_ReelOptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkExplorer.ReelOptions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("swipe_up", "swipe_left", "swipe_right")

  /**
   * One adapter instance is shared by all three swipe fields; "swipeUp" only labels the lookup.
   */
  private val swipeAdapter: JsonAdapter<NetworkExplorer.ReelOptions.Swipe?> =
      moshi.adapter<NetworkExplorer.ReelOptions.Swipe>(NetworkExplorer.ReelOptions.Swipe::class.java,
      emptySet(), "swipeUp")

  /**
   * A missing key leaves its swipe null; there is no required-field check because every property
   * is nullable.
   */
  override fun fromJson(reader: JsonReader): NetworkExplorer.ReelOptions {
    var swipeUp: NetworkExplorer.ReelOptions.Swipe? = null
    var swipeLeft: NetworkExplorer.ReelOptions.Swipe? = null
    var swipeRight: NetworkExplorer.ReelOptions.Swipe? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> swipeUp = swipeAdapter.fromJson(reader)
        1 -> swipeLeft = swipeAdapter.fromJson(reader)
        2 -> swipeRight = swipeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkExplorer.ReelOptions(
        swipeUp = swipeUp,
        swipeLeft = swipeLeft,
        swipeRight = swipeRight
    )
  }

  /**
   * Writes the three keys in a fixed order, and a null swipe is passed to the adapter as it is.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkExplorer.ReelOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("swipe_up")
    swipeAdapter.toJson(writer, value_.swipeUp)
    writer.name("swipe_left")
    swipeAdapter.toJson(writer, value_.swipeLeft)
    writer.name("swipe_right")
    swipeAdapter.toJson(writer, value_.swipeRight)
    writer.endObject()
  }

  /**
   * 49 = 21 for "GeneratedJsonAdapter(" + 27 for "NetworkExplorer.ReelOptions" + 1 for ")".
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkExplorer.ReelOptions").append(')')
  }
}
