/*
 * Converts NetworkProfileMenuItem to and from JSON, passing each field to an adapter that is taken
 * from the Moshi instance once, at construction. Reading accepts the object's keys in any order
 * and matches each one against the options table. Fields are held in local variables and the item
 * is built only after endObject. Writing emits the four keys in a fixed order.
 */
package com.talbevio.network.features.profileMenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

public class NetworkProfileMenuItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkProfileMenuItem>() {
  /**
   * The order here sets the indices that selectName returns in fromJson, so reordering these names
   * means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link_type", "link_key", "title",
      "multi_lang")

  private val linkTypeAdapter: JsonAdapter<NetworkProfileMenuItem.LinkType2?> =
      moshi.adapter(NetworkProfileMenuItem.LinkType2::class.java, emptySet(), "linkType")

  /**
   * This one String adapter serves both linkKey and title.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "linkKey")

  private val multiLangAdapter: JsonAdapter<List<NetworkProfileMenuItem.NetworkLanguageTitle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkProfileMenuItem.NetworkLanguageTitle::class.java), emptySet(), "multiLang")

  override fun toJson(writer: JsonWriter, value: NetworkProfileMenuItem?) {
    if (value == null) {
      // A null item is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value.linkType)
    writer.name("link_key")
    stringAdapter.toJson(writer, value.linkKey)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("multi_lang")
    multiLangAdapter.toJson(writer, value.multiLang)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkProfileMenuItem {
    var linkType: NetworkProfileMenuItem.LinkType2? = null
    var linkKey: String? = null
    var title: String? = null
    var multiLang: List<NetworkProfileMenuItem.NetworkLanguageTitle>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options, so 0 to 3 stand for link_type, link_key,
      // title and multi_lang. An unlisted key such as icon gives -1 and is dropped together with
      // its value.
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one, so the last
        // occurrence wins.
        0 -> linkType = linkTypeAdapter.fromJson(reader)
        1 -> linkKey = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> multiLang = multiLangAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared leave their variable null, so an empty object {} yields an item
    // whose four fields are all null.
    return NetworkProfileMenuItem(
        linkType = linkType,
        linkKey = linkKey,
        title = title,
        multiLang = multiLang
    )
  }

  /**
   * The 44 only presizes the builder. The result is a fixed label that names the model type.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkProfileMenuItem").append(')')
    }
}
