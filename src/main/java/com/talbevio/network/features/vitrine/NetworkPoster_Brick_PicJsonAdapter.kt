/*
 * Reads and writes the Brick.Pic wrapper, whose only field is the image under the name pic_brick,
 * and delegates the image itself to the NetworkImage adapter from Moshi. Any other name inside the
 * object is skipped together with its value. A missing pic_brick leaves image null instead of
 * failing.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkPoster_Brick_PicJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPoster.Brick.Pic>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pic_brick")

  private val imageAdapter: JsonAdapter<NetworkImage?> = moshi.adapter(NetworkImage::class.java,
      emptySet(), "image")

  public override fun fromJson(reader: JsonReader): NetworkPoster.Brick.Pic {
    var image: NetworkImage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = imageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole value, including nested objects or arrays, so unknown
          // structure of any depth is passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPoster.Brick.Pic(
        image = image
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPoster.Brick.Pic?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pic_brick")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkPoster.Brick.Pic").append(')') }
}
