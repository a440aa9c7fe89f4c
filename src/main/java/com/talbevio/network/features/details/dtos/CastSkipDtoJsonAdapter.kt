/*
 * Converts CastSkipDto to and from JSON and passes all three numeric fields through one shared
 * Long adapter. fromJson picks a local by each key's index in options, skips unknown keys, and
 * builds the DTO when the object ends; toJson writes "intro_s", "intro_e" and "cast_s" in that
 * order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CastSkipDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CastSkipDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("intro_s", "intro_e", "cast_s")

  /**
   * Shared by all three fields; because each is read as Long?, a JSON null leaves that field null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "introStartSeconds")

  /**
   * For example, {"intro_s":5,"intro_e":60} gives introStartSeconds 5, introEndSeconds 60 and a
   * null endCreditsStartSeconds.
   */
  public override fun fromJson(reader: JsonReader): CastSkipDto {
    var introStartSeconds: Long? = null
    var introEndSeconds: Long? = null
    var endCreditsStartSeconds: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> introStartSeconds = longAdapter.fromJson(reader)
        1 -> introEndSeconds = longAdapter.fromJson(reader)
        2 -> endCreditsStartSeconds = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, name and value, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CastSkipDto(
        introStartSeconds = introStartSeconds,
        introEndSeconds = introEndSeconds,
        endCreditsStartSeconds = endCreditsStartSeconds
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CastSkipDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("intro_s")
    longAdapter.toJson(writer, value_.introStartSeconds)
    writer.name("intro_e")
    longAdapter.toJson(writer, value_.introEndSeconds)
    writer.name("cast_s")
    longAdapter.toJson(writer, value_.endCreditsStartSeconds)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact result length, 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CastSkipDto").append(')') }
}
