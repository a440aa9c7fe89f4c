/*
 * Converts NetworkPoster.HeaderSlider to and from JSON in the same way as the Brick adapter,
 * except that the image sits directly under app_img instead of inside a nested pic object.
 * fromJson gathers fields into locals until the object closes and then builds the slider. Every
 * field is nullable, so an empty object yields a slider with all four values null. toJson writes
 * link_type, link_key, app_img and id in that order.
 */
package com.talbevio.network.features.vitrine

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkPoster_HeaderSliderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPoster.HeaderSlider>() {
  /**
   * Branch numbers in fromJson are positions in this list, so app_img is 2 and id is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link_type", "link_key", "app_img",
      "id")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  private val linkKeyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "linkKey")

  private val imageAdapter: JsonAdapter<NetworkImage?> = moshi.adapter(NetworkImage::class.java,
      emptySet(), "image")

  public override fun fromJson(reader: JsonReader): NetworkPoster.HeaderSlider {
    var linkType: LinkType? = null
    var linkKey: String? = null
    var image: NetworkImage? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> linkType = linkTypeAdapter.fromJson(reader)
        1 -> linkKey = linkKeyAdapter.fromJson(reader)
        2 -> image = imageAdapter.fromJson(reader)
        // The id is decoded with the String adapter held in linkKeyAdapter.
        3 -> id = linkKeyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPoster.HeaderSlider(
        linkType = linkType,
        linkKey = linkKey,
        image = image,
        id = id
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPoster.HeaderSlider?): Unit {
    // A null value throws instead of being written. Callers that may pass null need the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.name("link_key")
    linkKeyAdapter.toJson(writer, value_.linkKey)
    writer.name("app_img")
    imageAdapter.toJson(writer, value_.image)
    writer.name("id")
    linkKeyAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkPoster.HeaderSlider").append(')') }
}
