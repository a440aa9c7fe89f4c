/*
 * Reads and writes NetworkWatchAlerts as a JSON object whose four keys each hold a nested value.
 * The ISP, server and recommendation parts each decode through their own delegate adapter, and the
 * seasons list decodes through a list adapter, all obtained from Moshi at construction. Unknown
 * keys are skipped, and any part that is absent stays null. On output all four names are written
 * in options order.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkWatchAlertsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkWatchAlerts>() {
  /**
   * The position of each name here is the index that selectName returns and that the when in
   * fromJson switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isp", "alert", "recom",
      "seriesData")

  private val ispMessageAdapter: JsonAdapter<NetworkWatchIspMessage?> =
      moshi.adapter(NetworkWatchIspMessage::class.java, emptySet(), "ispMessage")

  private val serverMessageAdapter: JsonAdapter<NetworkWatchServerMessage?> =
      moshi.adapter(NetworkWatchServerMessage::class.java, emptySet(), "serverMessage")

  private val recommendationAdapter: JsonAdapter<NetworkWatchRecommendation?> =
      moshi.adapter(NetworkWatchRecommendation::class.java, emptySet(), "recommendations")

  /**
   * Builds the parameterized type List<NetworkWatchSeason> so that Moshi supplies an adapter for
   * the list and its elements, not just for a raw List.
   */
  private val seasonsAdapter: JsonAdapter<List<NetworkWatchSeason>?> =
      moshi.adapter<List<NetworkWatchSeason>?>(Types.newParameterizedType(List::class.java,
      NetworkWatchSeason::class.java), emptySet(), "seasons")

  /**
   * Each nested value is handed whole to its delegate, which consumes it entirely before the loop
   * reads the next name. A key that repeats keeps its last value.
   */
  override fun fromJson(reader: JsonReader): NetworkWatchAlerts {
    reader.beginObject()
    var ispMessage: NetworkWatchIspMessage? = null
    var serverMessage: NetworkWatchServerMessage? = null
    var recommendations: NetworkWatchRecommendation? = null
    var seasons: List<NetworkWatchSeason>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ispMessage = ispMessageAdapter.fromJson(reader)
        1 -> serverMessage = serverMessageAdapter.fromJson(reader)
        2 -> recommendations = recommendationAdapter.fromJson(reader)
        3 -> seasons = seasonsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unmatched key's entire value, however deeply nested, so the reader stays
          // aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkWatchAlerts(
        ispMessage = ispMessage,
        serverMessage = serverMessage,
        recommendations = recommendations,
        seasons = seasons
    )
  }

  /**
   * Throws for a null argument; only a nullSafe wrapper lets a null alerts value be written.
   */
  override fun toJson(writer: JsonWriter, `value`: NetworkWatchAlerts?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isp")
    ispMessageAdapter.toJson(writer, value.ispMessage)
    writer.name("alert")
    serverMessageAdapter.toJson(writer, value.serverMessage)
    writer.name("recom")
    recommendationAdapter.toJson(writer, value.recommendations)
    writer.name("seriesData")
    seasonsAdapter.toJson(writer, value.seasons)
    writer.endObject()
  }

  /**
   * The capacity of 40 is 21 for the prefix, 18 for "NetworkWatchAlerts" and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("NetworkWatchAlerts").append(')') }
}
