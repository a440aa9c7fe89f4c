/*
 * Reads and writes MovieOneResponse by streaming over one JSON object. It hands each of the three
 * sections, the general info, the action data and the watch action, to its own adapter, which it
 * gets from the Moshi instance passed to the constructor. fromJson fills only the sections that
 * are present and leaves the rest null. toJson writes all three names in a fixed order and passes
 * null sections to their delegates.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MovieOneResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MovieOneResponse>() {
  /**
   * The order of this list sets the selectName indices: General is 0, action_data is 1 and
   * watch_action is 2. Matching is exact and case-sensitive, so a key such as "general" counts as
   * unknown and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("General", "action_data",
      "watch_action")

  private val generalAdapter: JsonAdapter<GeneralMovieInfoDto?> =
      moshi.adapter(GeneralMovieInfoDto::class.java, kotlin.collections.emptySet(), "general")

  private val actionDataAdapter: JsonAdapter<MovieActionsDto?> =
      moshi.adapter(MovieActionsDto::class.java, kotlin.collections.emptySet(), "actionData")

  private val watchActionAdapter: JsonAdapter<WatchActionDto?> =
      moshi.adapter(WatchActionDto::class.java, kotlin.collections.emptySet(), "watchAction")

  public override fun fromJson(reader: JsonReader): MovieOneResponse {
    var general: GeneralMovieInfoDto? = null
    var actionData: MovieActionsDto? = null
    var watchAction: WatchActionDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> general = generalAdapter.fromJson(reader)
        1 -> actionData = actionDataAdapter.fromJson(reader)
        2 -> watchAction = watchActionAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MovieOneResponse(
        general = general,
        actionData = actionData,
        watchAction = watchAction
    )
  }

  public override fun toJson(writer: JsonWriter, value: MovieOneResponse?) {
    // A null top-level value throws. A caller that needs JSON null must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("General")
    generalAdapter.toJson(writer, value.general)
    writer.name("action_data")
    actionDataAdapter.toJson(writer, value.actionData)
    writer.name("watch_action")
    watchActionAdapter.toJson(writer, value.watchAction)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MovieOneResponse").append(')')
  }
}
