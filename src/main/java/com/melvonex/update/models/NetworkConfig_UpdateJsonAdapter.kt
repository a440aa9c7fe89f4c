/*
 * Converts between a JSON object describing an update and NetworkConfig.Update. Values are typed
 * by three adapters, one each for booleans, strings and ShowType, and each JSON key is matched by
 * its index in the options table. Every field is optional, so fromJson never fails on a missing
 * key and skips unknown keys; toJson writes all eleven keys back in table order.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkConfig_UpdateJsonAdapter(
	moshi: Moshi
) : JsonAdapter<NetworkConfig.Update>() {
	/**
	 * Positions here are the branch numbers in fromJson: "show_type" is 9 and "force_update" is
	 * 10. "changelog" and "change_log" are distinct keys, each with its own field.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("auto_install",
			"install_notify", "version", "file_url", "store_url", "file_hash", "changelog",
			"change_log", "title", "show_type", "force_update")

	/**
	 * Shared by the three boolean fields isAutoInstall, shouldNotifyInstall and forceUpdate.
	 */
	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
			emptySet(), "isAutoInstall")

	/**
	 * Shared by the seven string fields, from version through title.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"version")

	/**
	 * How a show_type value maps to ShowType is decided by the adapter Moshi returns for that
	 * type.
	 */
	private val showTypeAdapter: JsonAdapter<NetworkConfig.Update.ShowType> =
			moshi.adapter(NetworkConfig.Update.ShowType::class.java, emptySet(), "showType")

	override fun toString(): String = buildString(42) {
			append("GeneratedJsonAdapter(").append("NetworkConfig.Update")
			append(')') }

	override fun fromJson(reader: JsonReader): NetworkConfig.Update {
		var isAutoInstall: Boolean? = null
		var shouldNotifyInstall: Boolean? = null
		var version: String? = null
		var fileUrl: String? = null
		var storeUrl: String? = null
		var fileHash: String? = null
		var changelog: String? = null
		var changeLog: String? = null
		var title: String? = null
		var showType: NetworkConfig.Update.ShowType? = null
		var forceUpdate: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> isAutoInstall = this.booleanAdapter.fromJson(reader)
				1 -> shouldNotifyInstall = this.booleanAdapter.fromJson(reader)
				2 -> version = this.stringAdapter.fromJson(reader)
				3 -> fileUrl = this.stringAdapter.fromJson(reader)
				4 -> storeUrl = this.stringAdapter.fromJson(reader)
				5 -> fileHash = this.stringAdapter.fromJson(reader)
				// Both spellings are kept: an object carrying both fills changelog and changeLog
				// separately, and neither overrides the other.
				6 -> changelog = this.stringAdapter.fromJson(reader)
				7 -> changeLog = this.stringAdapter.fromJson(reader)
				8 -> title = this.stringAdapter.fromJson(reader)
				9 -> showType = this.showTypeAdapter.fromJson(reader)
				10 -> forceUpdate = this.booleanAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Fields whose keys never appeared are passed as null.
		return NetworkConfig.Update(
			isAutoInstall = isAutoInstall,
			shouldNotifyInstall = shouldNotifyInstall,
			version = version,
			fileUrl = fileUrl,
			storeUrl = storeUrl,
			fileHash = fileHash,
			changelog = changelog,
			changeLog = changeLog,
			title = title,
			showType = showType,
			forceUpdate = forceUpdate
		)
	}

	/**
	 * Throws on a null Update instead of writing JSON null; wrap the adapter with nullSafe() for
	 * that.
	 */
	override fun toJson(writer: JsonWriter, value: NetworkConfig.Update?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("auto_install")
		this.booleanAdapter.toJson(writer, value.isAutoInstall)
		writer.name("install_notify")
		this.booleanAdapter.toJson(writer, value.shouldNotifyInstall)
		writer.name("version")
		this.stringAdapter.toJson(writer, value.version)
		writer.name("file_url")
		this.stringAdapter.toJson(writer, value.fileUrl)
		writer.name("store_url")
		this.stringAdapter.toJson(writer, value.storeUrl)
		writer.name("file_hash")
		this.stringAdapter.toJson(writer, value.fileHash)
		writer.name("changelog")
		this.stringAdapter.toJson(writer, value.changelog)
		writer.name("change_log")
		this.stringAdapter.toJson(writer, value.changeLog)
		writer.name("title")
		this.stringAdapter.toJson(writer, value.title)
		writer.name("show_type")
		this.showTypeAdapter.toJson(writer, value.showType)
		writer.name("force_update")
		this.booleanAdapter.toJson(writer, value.forceUpdate)
		writer.endObject()
	}
}
