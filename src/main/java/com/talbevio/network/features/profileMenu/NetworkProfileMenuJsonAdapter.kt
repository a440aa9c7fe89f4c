/*
 * Converts the menu wrapper to and from JSON through its single key, main_menu. The list itself is
 * handled by a List adapter that Moshi builds, which reads each element with the
 * NetworkProfileMenuItem adapter. Any other key in the object is skipped.
 */
package com.talbevio.network.features.profileMenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

public class NetworkProfileMenuJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkProfileMenu>() {
  private val options: JsonReader.Options = JsonReader.Options.of("main_menu")

  /**
   * The parameterized List type makes Moshi return a collection adapter whose elements are
   * NetworkProfileMenuItem.
   */
  private val mainMenuAdapter: JsonAdapter<List<NetworkProfileMenuItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkProfileMenuItem::class.java),
      emptySet(), "mainMenu")

  override fun toJson(writer: JsonWriter, value: NetworkProfileMenu?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main_menu")
    mainMenuAdapter.toJson(writer, value.mainMenu)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkProfileMenu {
    var mainMenu: List<NetworkProfileMenuItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If main_menu is repeated, only the last list is kept.
        0 -> mainMenu = mainMenuAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without main_menu yields a null mainMenu, which is distinct from an empty list
    // given as [].
    return NetworkProfileMenu(
        mainMenu = mainMenu
    )
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkProfileMenu").append(')')
    }
}
