/*
 * Converts between a JSON object with five boolean keys and NetworkConfig.TvConfig. It reads the
 * same first three keys as the mobile config plus "netbox_login" and "v2_directlogin", matching
 * each name through the options table and skipping unknown ones.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkConfig_TvConfigJsonAdapter(
	moshi: Moshi
) : JsonAdapter<NetworkConfig.TvConfig>() {
	/**
	 * Index order must match the when branches: "v2_directlogin" is at position 4 and so fills
	 * newDirectLogin.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("v2_movieone", "hqi",
			"google_login", "netbox_login", "v2_directlogin")

	/**
	 * One boxed Boolean adapter is shared by all five fields, so a JSON null becomes a null field.
	 */
	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
			emptySet(), "newOneUiEnabled")

	override fun toString(): String = buildString(44) {
			append("GeneratedJsonAdapter(").append("NetworkConfig.TvConfig")
			append(')') }

	override fun fromJson(reader: JsonReader): NetworkConfig.TvConfig {
		var newOneUiEnabled: Boolean? = null
		var useHighQualityImages: Boolean? = null
		var googleLogin: Boolean? = null
		var netboxLogin: Boolean? = null
		var newDirectLogin: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Every field is optional; absent or null keys leave it null and raise no error,
			// unlike the required light fields of the icon bar adapter.
			when (reader.selectName(this.options)) {
				0 -> newOneUiEnabled = this.booleanAdapter.fromJson(reader)
				1 -> useHighQualityImages = this.booleanAdapter.fromJson(reader)
				2 -> googleLogin = this.booleanAdapter.fromJson(reader)
				3 -> netboxLogin = this.booleanAdapter.fromJson(reader)
				4 -> newDirectLogin = this.booleanAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return NetworkConfig.TvConfig(
			newOneUiEnabled = newOneUiEnabled,
			useHighQualityImages = useHighQualityImages,
			googleLogin = googleLogin,
			netboxLogin = netboxLogin,
			newDirectLogin = newDirectLogin
		)
	}

	override fun toJson(writer: JsonWriter, value: NetworkConfig.TvConfig?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// The five names are written in options order, and a null TvConfig is refused before
		// anything is written.
		writer.beginObject()
		writer.name("v2_movieone")
		this.booleanAdapter.toJson(writer, value.newOneUiEnabled)
		writer.name("hqi")
		this.booleanAdapter.toJson(writer, value.useHighQualityImages)
		writer.name("google_login")
		this.booleanAdapter.toJson(writer, value.googleLogin)
		writer.name("netbox_login")
		this.booleanAdapter.toJson(writer, value.netboxLogin)
		writer.name("v2_directlogin")
		this.booleanAdapter.toJson(writer, value.newDirectLogin)
		writer.endObject()
	}
}
