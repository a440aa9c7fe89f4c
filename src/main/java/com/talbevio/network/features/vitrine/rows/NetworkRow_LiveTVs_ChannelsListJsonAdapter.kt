/*
 * Unwraps the {"data":[...]} object that holds a row's channel list into a ChannelsList, and
 * writes it back in the same shape.
 */
package com.talbevio.network.features.vitrine.rows

import com.talbevio.network.features.vitrine.NetworkChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkRow_LiveTVs_ChannelsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRow.LiveTVs.ChannelsList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Asks Moshi for an adapter of List<NetworkChannel>, so each array element is decoded by
   * whatever adapter NetworkChannel has.
   */
  private val channelsAdapter: JsonAdapter<List<NetworkChannel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkChannel::class.java),
      emptySet(), "channels")

  override fun fromJson(reader: JsonReader): NetworkRow.LiveTVs.ChannelsList {
    var channels: List<NetworkChannel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing "data" key leaves channels null, while an empty array yields an empty list, so
        // callers can tell the two apart.
        0 -> channels = channelsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkRow.LiveTVs.ChannelsList(
        channels = channels
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkRow.LiveTVs.ChannelsList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    channelsAdapter.toJson(writer, value_.channels)
    writer.endObject()
  }

  /**
   * 53 is the 21 prefix characters, plus 31 for NetworkRow.LiveTVs.ChannelsList, plus 1 for ")".
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("NetworkRow.LiveTVs.ChannelsList").append(')')
  }
}
