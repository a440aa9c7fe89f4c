/*
 * Maps NetworkExplorer.Glance.Action to and from a five-key JSON object. The link type and the
 * action type go through adapters resolved for their own types, and the three text values share
 * one String adapter. fromJson fills nullable locals as keys arrive and skips keys it does not
 * know. toJson emits all five keys in the order they are declared in options.
 */
package com.talbevio.network.features.explorer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.clickaction.LinkType2 as LinkType

class NetworkExplorer_Glance_ActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkExplorer.Glance.Action>() {
    /**
     * The key names do not always match the property names: "link_key" fills key, "link_text"
     * fills title and "icon" fills iconUrl. Indices 0 to 4 follow this order and must stay in step
     * with the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("link_type", "link_key", "link_text", "icon", "action_type")

    /**
     * This adapter is resolved for the type imported here as LinkType; how JSON text is turned
     * into that type is decided by the adapter Moshi returns.
     */
    private val linkTypeAdapter: JsonAdapter<LinkType> =
        moshi.adapter<LinkType>(
            LinkType::class.java,
            emptySet(),
            "linkType",
        )

    /**
     * The same String adapter decodes and encodes key, title and iconUrl.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "key",
        )

    private val actionTypeAdapter: JsonAdapter<NetworkExplorer.Glance.Action.ActionType?> =
        moshi.adapter<NetworkExplorer.Glance.Action.ActionType?>(
            NetworkExplorer.Glance.Action.ActionType::class.java,
            emptySet(),
            "actionType",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkExplorer.Glance.Action"})"

    override fun fromJson(reader: JsonReader): NetworkExplorer.Glance.Action {
        var linkType: LinkType? = null
        var key: String? = null
        var title: String? = null
        var iconUrl: String? = null
        var actionType: NetworkExplorer.Glance.Action.ActionType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"link_key":"k","icon":"u","x":[1]} sets key to "k" and iconUrl to "u",
            // skips "x" together with its array, and leaves linkType, title and actionType null.
            when (reader.selectName(options)) {
                0 -> linkType = linkTypeAdapter.fromJson(reader)
                1 -> key = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> iconUrl = stringAdapter.fromJson(reader)
                4 -> actionType = actionTypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkExplorer.Glance.Action(
            linkType = linkType,
            key = key,
            title = title,
            iconUrl = iconUrl,
            actionType = actionType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkExplorer.Glance.Action?,
    ) {
        // Throws on a null Action instead of writing JSON null, so a caller that may pass null
        // must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link_type")
        linkTypeAdapter.toJson(writer, value.linkType)
        writer.name("link_key")
        stringAdapter.toJson(writer, value.key)
        writer.name("link_text")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("action_type")
        actionTypeAdapter.toJson(writer, value.actionType)
        writer.endObject()
    }
}
