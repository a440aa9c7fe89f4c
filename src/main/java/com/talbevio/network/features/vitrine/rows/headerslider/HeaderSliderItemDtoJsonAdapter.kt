/*
 * Converts header slider items between JSON objects and HeaderSliderItemDto with Moshi's streaming
 * reader and writer. At construction it obtains one delegate adapter per value type from the given
 * Moshi instance, and several properties share one delegate. Reading walks the object's names
 * once, matches each against the options table and hands the value to the matching delegate. Names
 * it does not know are skipped, and any key that never appears leaves its property null. Writing
 * emits all fourteen names in the options order, passing each property, possibly null, to its
 * delegate.
 */
package com.talbevio.network.features.vitrine.rows.headerslider

import app.clickaction.LinkType2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HeaderSliderItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HeaderSliderItemDto>() {
  /**
   * selectName returns a name's position in this list, and fromJson's when branches rely on that
   * position; for example "uid" is index 4 and lands in the uid variable, so reordering or
   * inserting names here without renumbering the branches would route values into the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link_key", "link_type",
      "link_text", "schedule", "uid", "is_series", "content_desc", "title", "desc", "logo",
      "cover_desktop", "cover_mobile", "cover", "btns")

  /**
   * One nullable String adapter serves every string property: link key, link text, uid, content
   * description, title, desc and logo.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "linkKey")

  private val linkTypeAdapter: JsonAdapter<LinkType2?> = moshi.adapter(LinkType2::class.java,
      emptySet(), "linkType")

  private val scheduleDtoAdapter: JsonAdapter<ScheduleDto?> = moshi.adapter(ScheduleDto::class.java,
      emptySet(), "schedule")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null can be held as a Kotlin null rather
   * than needing a primitive value.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSeries")

  /**
   * Shared by the desktop, mobile and plain cover lists, which all decode as lists of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "desktopCovers")

  private val listOfButtonDtoAdapter: JsonAdapter<List<ButtonDto>?> =
      moshi.adapter<List<ButtonDto>?>(Types.newParameterizedType(List::class.java, ButtonDto::class.java),
      emptySet(), "buttons")

  /**
   * The reader must be positioned at the start of an object, or beginObject throws. If a key
   * appears twice, the later value overwrites the earlier one, because each branch simply
   * reassigns its variable.
   */
  override fun fromJson(reader: JsonReader): HeaderSliderItemDto {
    reader.beginObject()
    var linkKey: String? = null
    var linkType: LinkType2? = null
    var linkText: String? = null
    var schedule: ScheduleDto? = null
    var uid: String? = null
    var isSeries: Boolean? = null
    var contentDescription: String? = null
    var title: String? = null
    var desc: String? = null
    var logoUrl: String? = null
    var desktopCovers: List<String>? = null
    var mobileCovers: List<String>? = null
    var covers: List<String>? = null
    var buttons: List<ButtonDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> linkKey = stringAdapter.fromJson(reader)
        1 -> linkType = linkTypeAdapter.fromJson(reader)
        2 -> linkText = stringAdapter.fromJson(reader)
        3 -> schedule = scheduleDtoAdapter.fromJson(reader)
        4 -> uid = stringAdapter.fromJson(reader)
        5 -> isSeries = booleanAdapter.fromJson(reader)
        6 -> contentDescription = stringAdapter.fromJson(reader)
        7 -> title = stringAdapter.fromJson(reader)
        8 -> desc = stringAdapter.fromJson(reader)
        9 -> logoUrl = stringAdapter.fromJson(reader)
        10 -> desktopCovers = listOfStringAdapter.fromJson(reader)
        11 -> mobileCovers = listOfStringAdapter.fromJson(reader)
        12 -> covers = listOfStringAdapter.fromJson(reader)
        13 -> buttons = listOfButtonDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched name and skipValue consumes its whole value, including
          // any nested object or array, so the next hasNext call starts at the following name.
          reader.skipValue()
        }
      }
    }
    // Closing the object here leaves the reader just past it, so a caller reading an enclosing
    // array or object can carry on.
    reader.endObject()
    // No key is required: any value that was absent in the JSON reaches the constructor as null.
    return HeaderSliderItemDto(
        linkKey = linkKey,
        linkType = linkType,
        linkText = linkText,
        schedule = schedule,
        uid = uid,
        isSeries = isSeries,
        contentDescription = contentDescription,
        title = title,
        desc = desc,
        logoUrl = logoUrl,
        desktopCovers = desktopCovers,
        mobileCovers = mobileCovers,
        covers = covers,
        buttons = buttons
    )
  }

  /**
   * A null item is rejected outright rather than written as JSON null, so nullable values have to
   * go through a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, `value`: HeaderSliderItemDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, each followed by the delegate's
    // rendering of that property.
    writer.beginObject()
    writer.name("link_key")
    stringAdapter.toJson(writer, value.linkKey)
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value.linkType)
    writer.name("link_text")
    stringAdapter.toJson(writer, value.linkText)
    writer.name("schedule")
    scheduleDtoAdapter.toJson(writer, value.schedule)
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("is_series")
    booleanAdapter.toJson(writer, value.isSeries)
    writer.name("content_desc")
    stringAdapter.toJson(writer, value.contentDescription)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.name("cover_desktop")
    listOfStringAdapter.toJson(writer, value.desktopCovers)
    writer.name("cover_mobile")
    listOfStringAdapter.toJson(writer, value.mobileCovers)
    writer.name("cover")
    listOfStringAdapter.toJson(writer, value.covers)
    writer.name("btns")
    listOfButtonDtoAdapter.toJson(writer, value.buttons)
    writer.endObject()
  }

  /**
   * The capacity of 41 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 19
   * for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("HeaderSliderItemDto").append(')') }
}
