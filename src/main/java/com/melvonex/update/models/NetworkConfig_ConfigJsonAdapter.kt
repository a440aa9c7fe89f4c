/*
 * Moshi adapter for the NetworkConfig.Config object, reading fifteen known keys into nullable
 * String and Boolean properties and writing them back in the same order. Only two delegate
 * adapters are used: one shared by all string fields and one shared by all boolean fields. Several
 * keys are renamed on the way, for example lang to language, deEnable to debugEnabled, wish to
 * bookmarkEnabled and glanceEnable to exploreEnabled, while de and afcn keep their key names.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class NetworkConfig_ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkConfig.Config>() {
    /**
     * Index order here must match the when branches in fromJson: index 9 is de and index 10 is
     * deEnable, so swapping them would silently cross the two booleans.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lang", "metrixEnable",
            "branchEnable", "adjustEnable", "loginUrl", "paymentLogMinStatus", "rate", "afcn",
            "tvEnable", "de", "deEnable", "wish", "searchEnable", "castEnable", "glanceEnable")

    /**
     * Shared by language, loginUrl, paymentLogMinStatus and afcn; the label language only names
     * the lookup in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter<String>(String::class.java, emptySet(), "language")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean adapter, which can stand for null like
     * these properties, instead of primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isMetrixEnable")

    /**
     * Capacity 42 is 21 prefix characters plus 20 for NetworkConfig.Config plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("NetworkConfig.Config").append(')') }

    override fun fromJson(reader: JsonReader): NetworkConfig.Config {
        var language: String? = null
        var isMetrixEnable: Boolean? = null
        var isBranchEnable: Boolean? = null
        var isAdjustEnable: Boolean? = null
        var loginUrl: String? = null
        var paymentLogMinStatus: String? = null
        var rateEnabled: Boolean? = null
        var afcn: String? = null
        var tvEnable: Boolean? = null
        var de: Boolean? = null
        var debugEnabled: Boolean? = null
        var bookmarkEnabled: Boolean? = null
        var searchEnabled: Boolean? = null
        var castEnabled: Boolean? = null
        var exploreEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped along with their values; a key seen twice
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> language = stringAdapter.fromJson(reader)
                1 -> isMetrixEnable = booleanAdapter.fromJson(reader)
                2 -> isBranchEnable = booleanAdapter.fromJson(reader)
                3 -> isAdjustEnable = booleanAdapter.fromJson(reader)
                4 -> loginUrl = stringAdapter.fromJson(reader)
                5 -> paymentLogMinStatus = stringAdapter.fromJson(reader)
                6 -> rateEnabled = booleanAdapter.fromJson(reader)
                7 -> afcn = stringAdapter.fromJson(reader)
                8 -> tvEnable = booleanAdapter.fromJson(reader)
                // Key de goes to property de, while deEnable, one index later, goes to
                // debugEnabled; the two are read as separate values.
                9 -> de = booleanAdapter.fromJson(reader)
                10 -> debugEnabled = booleanAdapter.fromJson(reader)
                11 -> bookmarkEnabled = booleanAdapter.fromJson(reader)
                12 -> searchEnabled = booleanAdapter.fromJson(reader)
                13 -> castEnabled = booleanAdapter.fromJson(reader)
                14 -> exploreEnabled = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys missing from the object leave their property null, so an empty object gives a
        // Config with every field null.
        return NetworkConfig.Config(
            language = language,
            isMetrixEnable = isMetrixEnable,
            isBranchEnable = isBranchEnable,
            isAdjustEnable = isAdjustEnable,
            loginUrl = loginUrl,
            paymentLogMinStatus = paymentLogMinStatus,
            rateEnabled = rateEnabled,
            afcn = afcn,
            tvEnable = tvEnable,
            de = de,
            debugEnabled = debugEnabled,
            bookmarkEnabled = bookmarkEnabled,
            searchEnabled = searchEnabled,
            castEnabled = castEnabled,
            exploreEnabled = exploreEnabled,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkConfig.Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, and null properties still reach their
        // adapter, which decides how null is written.
        writer.beginObject()
        writer.name("lang")
        stringAdapter.toJson(writer, value_.language)
        writer.name("metrixEnable")
        booleanAdapter.toJson(writer, value_.isMetrixEnable)
        writer.name("branchEnable")
        booleanAdapter.toJson(writer, value_.isBranchEnable)
        writer.name("adjustEnable")
        booleanAdapter.toJson(writer, value_.isAdjustEnable)
        writer.name("loginUrl")
        stringAdapter.toJson(writer, value_.loginUrl)
        writer.name("paymentLogMinStatus")
        stringAdapter.toJson(writer, value_.paymentLogMinStatus)
        writer.name("rate")
        booleanAdapter.toJson(writer, value_.rateEnabled)
        writer.name("afcn")
        stringAdapter.toJson(writer, value_.afcn)
        writer.name("tvEnable")
        booleanAdapter.toJson(writer, value_.tvEnable)
        writer.name("de")
        booleanAdapter.toJson(writer, value_.de)
        writer.name("deEnable")
        booleanAdapter.toJson(writer, value_.debugEnabled)
        // Property bookmarkEnabled is stored under wish, matching index 11 when reading.
        writer.name("wish")
        booleanAdapter.toJson(writer, value_.bookmarkEnabled)
        writer.name("searchEnable")
        booleanAdapter.toJson(writer, value_.searchEnabled)
        writer.name("castEnable")
        booleanAdapter.toJson(writer, value_.castEnabled)
        writer.name("glanceEnable")
        booleanAdapter.toJson(writer, value_.exploreEnabled)
        writer.endObject()
    }
}
