/*
 * Converts the nested "visitpost" object between JSON and VisitPost for Moshi. Reading loops over
 * the object's keys, maps each to an index through the name table and reads the value with one of
 * two shared delegates: a String adapter for the three text fields and an Int adapter for
 * visitCallPeriod. Writing emits the four properties in table order.
 */
package com.talbevio.network.features.player.watch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class VisitPostJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VisitPost>() {
  /**
   * The when branches in fromJson use these positions, so the order here and there must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "formAction",
      "frm-id",
      "visitCallPeriod")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val visitCallPeriodAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "visitCallPeriod")

  /**
   * Capacity 31 equals the length of "GeneratedJsonAdapter(VisitPost)": 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VisitPost").append(')') }

  override fun fromJson(reader: JsonReader): VisitPost {
    var type: String? = null
    var formAction: String? = null
    var frmId: String? = null
    var visitCallPeriod: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader)
        1 -> formAction = typeAdapter.fromJson(reader)
        2 -> frmId = typeAdapter.fromJson(reader)
        3 -> visitCallPeriod = visitCallPeriodAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the enclosing SendViewStatsDto read can continue with its next
    // key.
    reader.endObject()
    return VisitPost(
        type = type,
        formAction = formAction,
        frmId = frmId,
        visitCallPeriod = visitCallPeriod
    )
  }

  override fun toJson(writer: JsonWriter, value_: VisitPost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("formAction")
    typeAdapter.toJson(writer, value_.formAction)
    writer.name("frm-id")
    typeAdapter.toJson(writer, value_.frmId)
    writer.name("visitCallPeriod")
    visitCallPeriodAdapter.toJson(writer, value_.visitCallPeriod)
    writer.endObject()
  }
}
