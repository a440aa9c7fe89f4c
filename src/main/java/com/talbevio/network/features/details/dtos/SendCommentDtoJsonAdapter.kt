/*
 * Converts SendCommentDto to and from JSON by walking the reader's tokens directly. fromJson
 * matches each key against a prebuilt option table and delegates the value of data to an adapter
 * that Moshi supplies for the nested type. toJson writes that one key back through the same
 * adapter. The nested adapter is looked up once, when this adapter is built.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SendCommentDtoJsonAdapter(moshi: Moshi): JsonAdapter<SendCommentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The "data" argument only labels the field in Moshi's lookup-failure messages.
   */
  private val dataAdapter: JsonAdapter<SendCommentDto.SendCommentDataDto?> =
      moshi.adapter(SendCommentDto.SendCommentDataDto::class.java, emptySet(), "data")

  /**
   * Capacity 36 is the exact length of the label: a 21-character prefix, 14 for the name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SendCommentDto").append(')') }

  public override fun fromJson(reader: JsonReader): SendCommentDto {
    var data: SendCommentDto.SendCommentDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated data key simply overwrites the earlier value, so the last one wins.
        0 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes only the key, so the value, including any nested array or object,
          // must also be skipped before the loop reads the next key.
          reader.skipValue()
        }
      }
    }
    // A missing data key leaves data null, and the object is still built.
    reader.endObject()
    return SendCommentDto(
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value: SendCommentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Null values are passed to the nested adapter rather than rejected here.
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
