/*
 * Moshi adapter that reads and writes NetworkDirectPayInfo by hand. fromJson walks the object
 * once, matching each key against a fixed options table and handing the value to a delegate
 * adapter that is fetched from Moshi at construction. toJson writes all six keys in the same
 * order.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkDirectPayInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkDirectPayInfo>() {
    /**
     * selectName returns an index into this list, so 0 is login_type and 5 is netbox_data;
     * reordering it without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login_type",
        "title",
        "section_text",
        "section_img",
        "extra",
        "netbox_data")

    /**
     * One String adapter serves both login_type and title; the last argument is only the property
     * name used in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "loginType")

    private val guideAdapter: JsonAdapter<NetworkDirectPayInfo.NetworkGuide?> = moshi.adapter(NetworkDirectPayInfo.NetworkGuide::class.java,
        emptySet(),
        "guide")

    private val payInfoAdapter: JsonAdapter<NetworkDirectPayInfo.NetworkPayInfo?> = moshi.adapter(NetworkDirectPayInfo.NetworkPayInfo::class.java,
        emptySet(),
        "payInfo")

    private val confirmInfoAdapter: JsonAdapter<NetworkDirectPayInfo.NetworkConfirmInfo?> = moshi.adapter(NetworkDirectPayInfo.NetworkConfirmInfo::class.java,
        emptySet(),
        "confirmInfo")

    private val netBoxPayInfoAdapter: JsonAdapter<NetworkDirectPayInfo.NetBoxPayInfo?> = moshi.adapter(NetworkDirectPayInfo.NetBoxPayInfo::class.java,
        emptySet(),
        "netBoxPayInfo")

    override fun fromJson(reader: JsonReader): NetworkDirectPayInfo {
        var loginType: String? = null
        var title: String? = null
        var guide: NetworkDirectPayInfo.NetworkGuide? = null
        var payInfo: NetworkDirectPayInfo.NetworkPayInfo? = null
        var confirmInfo: NetworkDirectPayInfo.NetworkConfirmInfo? = null
        var netBoxPayInfo: NetworkDirectPayInfo.NetBoxPayInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, because each branch simply reassigns
            // its local variable.
            when (reader.selectName(options)) {
                0 -> loginType = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> guide = guideAdapter.fromJson(reader)
                3 -> payInfo = payInfoAdapter.fromJson(reader)
                4 -> confirmInfo = confirmInfoAdapter.fromJson(reader)
                5 -> netBoxPayInfo = netBoxPayInfoAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue; extra server fields are ignored this way.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields an instance with all six properties
        // null.
        return NetworkDirectPayInfo(
            loginType = loginType,
            title = title,
            guide = guide,
            payInfo = payInfo,
            confirmInfo = confirmInfo,
            netBoxPayInfo = netBoxPayInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkDirectPayInfo?) {
        writeValue(writer, value)
    }

    fun writeValue(writer: JsonWriter, value: NetworkDirectPayInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six names are written on each call, even for null properties, which go to their
        // delegates unchanged.
        writer.beginObject()
        writer.name("login_type")
        stringAdapter.toJson(writer, value.loginType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("section_text")
        guideAdapter.toJson(writer, value.guide)
        writer.name("section_img")
        payInfoAdapter.toJson(writer, value.payInfo)
        writer.name("extra")
        confirmInfoAdapter.toJson(writer, value.confirmInfo)
        writer.name("netbox_data")
        netBoxPayInfoAdapter.toJson(writer, value.netBoxPayInfo)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; the length is summed up front so the builder
     * never grows.
     */
    override fun toString(): String {
        val len: Int = "GeneratedJsonAdapter(".length + "NetworkDirectPayInfo".length + 1;
        return StringBuilder(len).run{
            append("GeneratedJsonAdapter(")
            append("NetworkDirectPayInfo")
            append(')')
            toString()
        }

    }
}
