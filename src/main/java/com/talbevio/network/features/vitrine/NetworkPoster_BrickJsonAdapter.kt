/*
 * Converts NetworkPoster.Brick to and from JSON with Moshi. fromJson walks the object's names,
 * keeps each known value in a local, and builds the Brick only after the object closes. toJson
 * writes all four names in a fixed order. The nested pic object is handed to the Pic adapter taken
 * from the Moshi instance. The base class's theme is neither read nor written, so BRICK comes only
 * from the subclass.
 */
package com.talbevio.network.features.vitrine

import app.clickaction.LinkType2 as LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkPoster_BrickJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPoster.Brick>() {
  /**
   * Option indexes 0 to 3 follow this name order, and the when branches in fromJson rely on it.
   * Reordering the names without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link_type", "link_key", "pic",
      "id")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  private val linkKeyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "linkKey")

  private val picAdapter: JsonAdapter<NetworkPoster.Brick.Pic?> =
      moshi.adapter(NetworkPoster.Brick.Pic::class.java, emptySet(), "pic")

  public override fun fromJson(reader: JsonReader): NetworkPoster.Brick {
    var linkType: LinkType? = null
    var linkKey: String? = null
    var pic: NetworkPoster.Brick.Pic? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> linkType = linkTypeAdapter.fromJson(reader)
        1 -> linkKey = linkKeyAdapter.fromJson(reader)
        2 -> pic = picAdapter.fromJson(reader)
        // The id is decoded with the same nullable String adapter as link_key. There is no
        // separate adapter for it.
        3 -> id = linkKeyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A missing key leaves its local null, and a repeated key overwrites the earlier value,
          // so the last occurrence wins.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPoster.Brick(
        linkType = linkType,
        linkKey = linkKey,
        pic = pic,
        id = id
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPoster.Brick?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.name("link_key")
    linkKeyAdapter.toJson(writer, value_.linkKey)
    writer.name("pic")
    picAdapter.toJson(writer, value_.pic)
    writer.name("id")
    linkKeyAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkPoster.Brick").append(')') }
}
