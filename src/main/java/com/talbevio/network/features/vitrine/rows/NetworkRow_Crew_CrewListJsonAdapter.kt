/*
 * Reads and writes NetworkRow.Crew.CrewList, the object under a crew row's crews key, which holds
 * the people as an array under data. Unknown keys are skipped when reading, and a missing data key
 * leaves the list null.
 */
package com.talbevio.network.features.vitrine.rows

import com.talbevio.network.features.vitrine.NetworkCrew
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A JsonAdapter for [NetworkRow.Crew.CrewList] with Moshi.
 */
public class NetworkRow_Crew_CrewListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkRow.Crew.CrewList?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized List type sends each array element through Moshi's NetworkCrew adapter.
   */
  private val nullableListOfNetworkCrewAdapter: JsonAdapter<List<NetworkCrew>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCrew::class.java), emptySet(),
      "crews")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkRow.Crew.CrewList").append(')')
  }


  /**
   * Given {"data": [{...}, {...}]} the result holds two NetworkCrew entries; {} gives a null list,
   * and a JSON null in place of the object makes beginObject throw.
   */
  public override fun fromJson(reader: JsonReader): NetworkRow.Crew.CrewList {
    var crews: List<NetworkCrew>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> crews = nullableListOfNetworkCrewAdapter.fromJson(reader)
          -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return NetworkRow.Crew.CrewList(
        crews = crews
    )
  }


  /**
   * Throws on a null CrewList instead of writing JSON null, and otherwise writes data as the only
   * key.
   */
  public override fun toJson(writer: JsonWriter, value: NetworkRow.Crew.CrewList?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfNetworkCrewAdapter.toJson(writer, value.crews)
    writer.endObject()
  }
}
