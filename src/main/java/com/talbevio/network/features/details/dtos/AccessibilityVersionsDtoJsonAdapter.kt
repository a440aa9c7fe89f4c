/*
 * Converts AccessibilityVersionsDto to and from JSON. fromJson matches each key against the
 * options table, hands the value to the shared Version or Boolean adapter, and builds the DTO once
 * the object ends; toJson writes the five keys back in a fixed order.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AccessibilityVersionsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccessibilityVersionsDto>() {
  /**
   * selectName returns an index in this order, so "deaf" is 0 and "online_release" is 4;
   * reordering these without changing the when branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("deaf", "backstage", "blind", "commingsoon", "online_release")

  /**
   * One nullable adapter is shared by all three Version fields.
   */
  private val versionAdapter: JsonAdapter<AccessibilityVersionsDto.Version?> =
      moshi.adapter<AccessibilityVersionsDto.Version?>(AccessibilityVersionsDto.Version::class.java,
      emptySet(), "hearingImpaired")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "comingSoon")

  /**
   * A key missing from the input leaves its local null, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): AccessibilityVersionsDto {
    var hearingImpaired: AccessibilityVersionsDto.Version? = null
    var backstage: AccessibilityVersionsDto.Version? = null
    var blind: AccessibilityVersionsDto.Version? = null
    var comingSoon: Boolean? = null
    var onlineRelease: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hearingImpaired = versionAdapter.fromJson(reader)
        1 -> backstage = versionAdapter.fromJson(reader)
        2 -> blind = versionAdapter.fromJson(reader)
        3 -> comingSoon = booleanAdapter.fromJson(reader)
        4 -> onlineRelease = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value are consumed so the reader lands on the next key, and
          // unknown keys are dropped instead of failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local named blind feeds the sightless property.
    return AccessibilityVersionsDto(
        hearingImpaired = hearingImpaired,
        backstage = backstage,
        sightless = blind,
        comingSoon = comingSoon,
        onlineRelease = onlineRelease
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AccessibilityVersionsDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; the writer's serializeNulls setting
    // decides whether nulls appear.
    writer.beginObject()
    writer.name("deaf")
    versionAdapter.toJson(writer, value_.hearingImpaired)
    writer.name("backstage")
    versionAdapter.toJson(writer, value_.backstage)
    writer.name("blind")
    versionAdapter.toJson(writer, value_.sightless)
    writer.name("commingsoon")
    booleanAdapter.toJson(writer, value_.comingSoon)
    writer.name("online_release")
    booleanAdapter.toJson(writer, value_.onlineRelease)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact result length, 21 + 24 + 1.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AccessibilityVersionsDto").append(')') }
}
