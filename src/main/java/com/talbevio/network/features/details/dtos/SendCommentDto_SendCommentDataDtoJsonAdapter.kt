/*
 * Reads and writes the nested message/type object of a comment reply. fromJson starts every field
 * at null, so it returns partial objects when keys are absent, and it ignores unknown keys. It
 * finds each key's position in the option table and reads the value with that position's adapter.
 * toJson writes both keys in a fixed order. This adapter rejects only a null top-level value; null
 * fields go to the field adapters. Both field adapters come from the Moshi instance passed in.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SendCommentDto_SendCommentDataDtoJsonAdapter(moshi: Moshi):
    JsonAdapter<SendCommentDto.SendCommentDataDto>() {
  /**
   * selectName returns a key's index in this list, so 0 means message and 1 means type, and it
   * returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableCommentTypeAdapter: JsonAdapter<SendCommentDto.SendCommentDataDto.CommentType?>
      = moshi.adapter(SendCommentDto.SendCommentDataDto.CommentType::class.java, emptySet(), "type")

  /**
   * 55 = 21 prefix characters + 33 for the dotted type name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SendCommentDto.SendCommentDataDto").append(')') }

  public override fun fromJson(reader: JsonReader): SendCommentDto.SendCommentDataDto {
    var message: String? = null
    var type: SendCommentDto.SendCommentDataDto.CommentType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Key order in the input does not matter: {"type":"successful","message":"ok"} fills both
      // fields just as the reverse order would.
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableCommentTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves an enclosing reader, such as the one in
    // SendCommentDtoJsonAdapter, positioned at the next key of the outer object.
    reader.endObject()
    return SendCommentDto.SendCommentDataDto(
        message = message,
        type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value: SendCommentDto.SendCommentDataDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written even when their values are null, so the writer's null-serialization
    // setting decides whether they appear.
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("type")
    nullableCommentTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
