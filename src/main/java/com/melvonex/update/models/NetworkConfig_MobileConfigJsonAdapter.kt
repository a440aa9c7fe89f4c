/*
 * Converts between a JSON object with three boolean keys and NetworkConfig.MobileConfig. fromJson
 * fills the fields by matching names against the options table, and toJson writes them back in the
 * same order.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkConfig_MobileConfigJsonAdapter(
	moshi: Moshi
) : JsonAdapter<NetworkConfig.MobileConfig>() {
	private val options: JsonReader.Options = JsonReader.Options.of("v2_movieone", "hqi",
			"google_login")

	/**
	 * The boxed Boolean type lets a JSON null map to a Kotlin null, and this one adapter serves
	 * all three fields.
	 */
	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
			emptySet(), "newOneUiEnabled")

	override fun toString(): String = buildString(48) {
			append("GeneratedJsonAdapter(").append("NetworkConfig.MobileConfig")
			append(')') }

	override fun fromJson(reader: JsonReader): NetworkConfig.MobileConfig {
		var newOneUiEnabled: Boolean? = null
		var useHighQualityImages: Boolean? = null
		var googleLogin: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				// No field is required: a key that is missing or null leaves its field null, and a
				// repeated key keeps its last value.
				0 -> newOneUiEnabled = this.booleanAdapter.fromJson(reader)
				1 -> useHighQualityImages = this.booleanAdapter.fromJson(reader)
				2 -> googleLogin = this.booleanAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return NetworkConfig.MobileConfig(
			newOneUiEnabled = newOneUiEnabled,
			useHighQualityImages = useHighQualityImages,
			googleLogin = googleLogin
		)
	}

	override fun toJson(writer: JsonWriter, value: NetworkConfig.MobileConfig?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Each of the three names is written even when its field is null, while a null
		// MobileConfig is refused before anything is written.
		writer.beginObject()
		writer.name("v2_movieone")
		this.booleanAdapter.toJson(writer, value.newOneUiEnabled)
		writer.name("hqi")
		this.booleanAdapter.toJson(writer, value.useHighQualityImages)
		writer.name("google_login")
		this.booleanAdapter.toJson(writer, value.googleLogin)
		writer.endObject()
	}
}
