/*
 * Moshi adapter that converts the top-level update config object to and from NetworkConfig. It
 * hands each of the seven members to an adapter for that member's type, looked up once from the
 * Moshi instance at construction. Reading walks the object's keys, maps each known key to a
 * property and leaves absent ones null; writing emits every key in the same order. Several JSON
 * keys differ from the property names, such as appConfig for config and androidtv for tvConfig, so
 * renaming a property must not change these strings.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class NetworkConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkConfig>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; a new key is appended here along with a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("update",
            "appConfig", "androidtv", "android", "firebase", "trackerabtest", "icon_list")

    /**
     * The third argument only names the field in Moshi's error messages; it does not set the JSON
     * key.
     */
    private val updateAdapter: JsonAdapter<NetworkConfig.Update> =
            moshi.adapter<NetworkConfig.Update>(NetworkConfig.Update::class.java, emptySet(),
            "update")

    private val configAdapter: JsonAdapter<NetworkConfig.Config> =
            moshi.adapter<NetworkConfig.Config>(NetworkConfig.Config::class.java, emptySet(),
            "config")

    private val tvConfigAdapter: JsonAdapter<NetworkConfig.TvConfig> =
            moshi.adapter<NetworkConfig.TvConfig>(NetworkConfig.TvConfig::class.java, emptySet(),
            "tvConfig")

    private val mobileConfigAdapter: JsonAdapter<NetworkConfig.MobileConfig> =
            moshi.adapter<NetworkConfig.MobileConfig>(NetworkConfig.MobileConfig::class.java,
            emptySet(), "mobileConfig")

    private val firebaseAdapter: JsonAdapter<NetworkConfig.Firebase> =
            moshi.adapter<NetworkConfig.Firebase>(NetworkConfig.Firebase::class.java, emptySet(),
            "firebase")

    private val trackerAbTestAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "trackerAbTest")

    private val iconsListAdapter: JsonAdapter<NetworkConfig.IconsList> =
            moshi.adapter<NetworkConfig.IconsList>(NetworkConfig.IconsList::class.java, emptySet(),
            "iconsList")

    /**
     * Capacity 35 is the exact length of the text: 21 prefix characters, 13 for NetworkConfig and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("NetworkConfig").append(')') }

    override fun fromJson(reader: JsonReader): NetworkConfig {
        var update: NetworkConfig.Update? = null
        var config: NetworkConfig.Config? = null
        var tvConfig: NetworkConfig.TvConfig? = null
        var mobileConfig: NetworkConfig.MobileConfig? = null
        var firebase: NetworkConfig.Firebase? = null
        var trackerAbTest: String? = null
        var iconsList: NetworkConfig.IconsList? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are both skipped, so extra server
            // fields are ignored; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> update = updateAdapter.fromJson(reader)
                1 -> config = configAdapter.fromJson(reader)
                2 -> tvConfig = tvConfigAdapter.fromJson(reader)
                3 -> mobileConfig = mobileConfigAdapter.fromJson(reader)
                4 -> firebase = firebaseAdapter.fromJson(reader)
                5 -> trackerAbTest = trackerAbTestAdapter.fromJson(reader)
                6 -> iconsList = iconsListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any key that never appeared stays null, so an empty object yields a NetworkConfig whose
        // seven members are all null.
        return NetworkConfig(
            update = update,
            config = config,
            tvConfig = tvConfig,
            mobileConfig = mobileConfig,
            firebase = firebase,
            trackerAbTest = trackerAbTest,
            iconsList = iconsList,
        )
    }

    /**
     * A null top-level value is rejected; callers that need to write null must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each member is passed to its adapter even when it is null, so that adapter decides how a
        // null member is written.
        writer.beginObject()
        writer.name("update")
        updateAdapter.toJson(writer, value_.update)
        writer.name("appConfig")
        configAdapter.toJson(writer, value_.config)
        writer.name("androidtv")
        tvConfigAdapter.toJson(writer, value_.tvConfig)
        writer.name("android")
        mobileConfigAdapter.toJson(writer, value_.mobileConfig)
        writer.name("firebase")
        firebaseAdapter.toJson(writer, value_.firebase)
        writer.name("trackerabtest")
        trackerAbTestAdapter.toJson(writer, value_.trackerAbTest)
        writer.name("icon_list")
        iconsListAdapter.toJson(writer, value_.iconsList)
        writer.endObject()
    }
}
