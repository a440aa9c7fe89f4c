/*
 * Reads and writes the IconInfo object, mapping pic to an Image through the nested Image adapter
 * and type to a SubscriptionState through whatever adapter Moshi holds for that type. Keys may
 * arrive in any order; unknown keys are skipped with their values, and absent ones stay null.
 */
package com.talbevio.network.features.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import subscription.SubscriptionState

class NetworkAccountInfo_IconInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAccountInfo.IconInfo>() {
    /**
     * The index order, pic then type, must match the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("pic", "type")

    private val avatarAdapter: JsonAdapter<NetworkAccountInfo.IconInfo.Image?> =
            moshi.adapter(NetworkAccountInfo.IconInfo.Image::class.java, emptySet(), "avatar")

    private val subscriptionStateAdapter: JsonAdapter<SubscriptionState?> =
            moshi.adapter(SubscriptionState::class.java, emptySet(), "subscriptionState")

    override fun fromJson(reader: JsonReader): NetworkAccountInfo.IconInfo {
        var avatar: NetworkAccountInfo.IconInfo.Image? = null
        var subscriptionState: SubscriptionState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avatar = avatarAdapter.fromJson(reader)
                1 -> subscriptionState = subscriptionStateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAccountInfo.IconInfo(
                avatar = avatar,
                subscriptionState = subscriptionState
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAccountInfo.IconInfo?) {
        // A null IconInfo throws here; writing nullable values goes through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pic")
        avatarAdapter.toJson(writer, value_.avatar)
        writer.name("type")
        subscriptionStateAdapter.toJson(writer, value_.subscriptionState)
        writer.endObject()
    }

    /**
     * 49 = 21 for GeneratedJsonAdapter( + 27 for NetworkAccountInfo.IconInfo + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NetworkAccountInfo.IconInfo").append(')')
    }
}
