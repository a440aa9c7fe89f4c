/*
 * Maps the SendViewDto object to and from JSON, translating between its JSON keys and property
 * names. fromJson scans keys in any order, assigns the four fields by option index, skips unknown
 * keys, and builds the DTO with nulls for anything missing. toJson emits the four JSON keys in a
 * fixed order, taking names from the JSON side, not the properties. Three string fields share one
 * string adapter, and the integer field uses a boxed-integer adapter so null can be held.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SendViewDtoJsonAdapter(moshi: Moshi): JsonAdapter<SendViewDto>() {
  /**
   * The index in this list drives the when below; reordering these names without reordering the
   * branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "formAction", "frm_id",
      "visitCallPeriod")

  /**
   * One adapter serves type, formAction and formId; its "type" label matters only in error
   * messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * javaObjectType asks for the boxed Integer, so the adapter can hold null rather than needing a
   * primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "callPeriodSeconds")

  /**
   * 33 = 21-character prefix + 11 for SendViewDto + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SendViewDto").append(')') }

  public override fun fromJson(reader: JsonReader): SendViewDto {
    var type: String? = null
    var formAction: String? = null
    var formId: String? = null
    var callPeriodSeconds: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"frm_id":"7","x":1}, frm_id selects 2 and sets formId, x selects -1 and is skipped,
      // and the other three fields stay null.
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> formAction = nullableStringAdapter.fromJson(reader)
        2 -> formId = nullableStringAdapter.fromJson(reader)
        // A non-integer number here is rejected by the integer adapter, not truncated by this
        // code.
        3 -> callPeriodSeconds = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace is what lets a caller continue reading after this object.
    reader.endObject()
    return SendViewDto(
        type = type,
        formAction = formAction,
        formId = formId,
        callPeriodSeconds = callPeriodSeconds
    )
  }

  public override fun toJson(writer: JsonWriter, value: SendViewDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Property names are mapped back to JSON keys here, so formId is written as frm_id and
    // callPeriodSeconds as visitCallPeriod.
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("formAction")
    nullableStringAdapter.toJson(writer, value.formAction)
    writer.name("frm_id")
    nullableStringAdapter.toJson(writer, value.formId)
    writer.name("visitCallPeriod")
    nullableIntAdapter.toJson(writer, value.callPeriodSeconds)
    writer.endObject()
  }
}
