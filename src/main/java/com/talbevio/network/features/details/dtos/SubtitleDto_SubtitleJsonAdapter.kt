/*
 * Converts one subtitle track to and from JSON, renaming the JSON keys lng, lng_fa, src_vtt and
 * default to the Kotlin properties. fromJson reads keys in any order, sends three string fields
 * through one shared string adapter and the flag through a boxed Boolean adapter, and skips
 * unknown keys. Any missing key leaves its field null. toJson writes all four JSON keys back in a
 * fixed order, so output key order may differ from the input.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
public class SubtitleDto_SubtitleJsonAdapter(moshi: Moshi): JsonAdapter<SubtitleDto.Subtitle>() {
  /**
   * Positions here match the when branches below: 0 lng, 1 lng_fa, 2 src_vtt, 3 default.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lng", "lng_fa", "src_vtt",
      "default")

  /**
   * Shared by language, languageFa and url; the "language" label only names the field in lookup
   * errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  /**
   * Boxed Boolean so a missing default key yields null, letting callers tell it apart from false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

  /**
   * 42 = 21-character prefix + 20 for SubtitleDto.Subtitle + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubtitleDto.Subtitle").append(')') }

  public override fun fromJson(reader: JsonReader): SubtitleDto.Subtitle {
    var language: String? = null
    var languageFa: String? = null
    var url: String? = null
    var isDefault: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicated key overwrites the earlier value; {"lng":"en","lng":"fr"} leaves language as
      // fr.
      when (reader.selectName(options)) {
        0 -> language = nullableStringAdapter.fromJson(reader)
        1 -> languageFa = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        // The JSON key default maps to isDefault, because default is a reserved word in Kotlin.
        3 -> isDefault = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This closing step leaves the list reader in SubtitleDtoJsonAdapter positioned at the next
    // array element.
    reader.endObject()
    return SubtitleDto.Subtitle(
        language = language,
        languageFa = languageFa,
        url = url,
        isDefault = isDefault
    )
  }

  /**
   * A null element inside a list reaches this method only if Moshi does not wrap this adapter in a
   * null-safe form.
   */
  public override fun toJson(writer: JsonWriter, value: SubtitleDto.Subtitle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The Kotlin property names are translated back to the JSON keys the decoder expects.
    writer.beginObject()
    writer.name("lng")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("lng_fa")
    nullableStringAdapter.toJson(writer, value.languageFa)
    writer.name("src_vtt")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("default")
    nullableBooleanAdapter.toJson(writer, value.isDefault)
    writer.endObject()
  }
}
