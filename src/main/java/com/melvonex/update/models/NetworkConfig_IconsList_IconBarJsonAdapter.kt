/*
 * Converts between a JSON object with nine icon keys and NetworkConfig.IconsList.IconBar. fromJson
 * matches each name to its index in the options table, reads the value with one of two String
 * adapters, and builds the object after the closing brace; toJson writes the keys back in the same
 * order. Six fields are optional, while the three "_light" keys are required and rejected when
 * null or absent.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkConfig_IconsList_IconBarJsonAdapter(
	moshi: Moshi
) : JsonAdapter<NetworkConfig.IconsList.IconBar>() {
	/**
	 * The order fixes the indices that selectName returns: "category" is at position 3 and lands
	 * in branch 3, while a name not listed yields -1. Reordering this list without renumbering the
	 * branches would fill the wrong fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("vitrin", "vitrin_colored",
			"vitrin_light", "category", "category_colored", "category_light", "mine",
			"mine_colored", "mine_light")

	/**
	 * Handles the six optional fields; a JSON null is stored as null.
	 */
	private val vitrineIconAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "vitrineIcon")

	/**
	 * Handles only the three light fields, whose null results fromJson turns into errors.
	 */
	private val vitrineLightIconAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "vitrineLightIcon")

	override fun toString(): String = buildString(53) {
			append("GeneratedJsonAdapter(").append("NetworkConfig.IconsList.IconBar")
			append(')') }

	override fun fromJson(reader: JsonReader): NetworkConfig.IconsList.IconBar {
		var vitrineIcon: String? = null
		var vitrineColoredIcon: String? = null
		var vitrineLightIcon: String? = null
		var categoryIcon: String? = null
		var categoryColoredIcon: String? = null
		var categoryLightIcon: String? = null
		var mineIcon: String? = null
		var mineColoredIcon: String? = null
		var mineLightIcon: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// If a key appears twice, the later value overwrites the earlier one.
			when (reader.selectName(this.options)) {
				0 -> vitrineIcon = this.vitrineIconAdapter.fromJson(reader)
				1 -> vitrineColoredIcon = this.vitrineIconAdapter.fromJson(reader)
				// An explicit null fails here with the reader's current path, while a key that
				// never appears is caught only after the loop.
				2 -> vitrineLightIcon = this.vitrineLightIconAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("vitrineLightIcon", "vitrin_light", reader)
				3 -> categoryIcon = this.vitrineIconAdapter.fromJson(reader)
				4 -> categoryColoredIcon = this.vitrineIconAdapter.fromJson(reader)
				5 -> categoryLightIcon = this.vitrineLightIconAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("categoryLightIcon", "category_light", reader)
				6 -> mineIcon = this.vitrineIconAdapter.fromJson(reader)
				7 -> mineColoredIcon = this.vitrineIconAdapter.fromJson(reader)
				8 -> mineLightIcon = this.vitrineLightIconAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("mineLightIcon", "mine_light", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A light field still null at this point was never in the object, so construction throws
		// missingProperty; for example, an object holding only "vitrin" and "vitrin_light" fails
		// on "categoryLightIcon", because arguments are evaluated in the order written.
		return NetworkConfig.IconsList.IconBar(
			vitrineIcon = vitrineIcon,
			vitrineColoredIcon = vitrineColoredIcon,
			vitrineLightIcon = vitrineLightIcon ?: throw Util.missingProperty("vitrineLightIcon",
					"vitrin_light", reader),
			categoryIcon = categoryIcon,
			categoryColoredIcon = categoryColoredIcon,
			categoryLightIcon = categoryLightIcon ?: throw Util.missingProperty("categoryLightIcon", "category_light", reader),
			mineIcon = mineIcon,
			mineColoredIcon = mineColoredIcon,
			mineLightIcon = mineLightIcon ?: throw Util.missingProperty("mineLightIcon", "mine_light", reader)
		)
	}

	/**
	 * A null value throws at once, so nullable values must be written through nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: NetworkConfig.IconsList.IconBar?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("vitrin")
		this.vitrineIconAdapter.toJson(writer, value.vitrineIcon)
		writer.name("vitrin_colored")
		this.vitrineIconAdapter.toJson(writer, value.vitrineColoredIcon)
		writer.name("vitrin_light")
		this.vitrineLightIconAdapter.toJson(writer, value.vitrineLightIcon)
		writer.name("category")
		this.vitrineIconAdapter.toJson(writer, value.categoryIcon)
		writer.name("category_colored")
		this.vitrineIconAdapter.toJson(writer, value.categoryColoredIcon)
		writer.name("category_light")
		this.vitrineLightIconAdapter.toJson(writer, value.categoryLightIcon)
		writer.name("mine")
		this.vitrineIconAdapter.toJson(writer, value.mineIcon)
		writer.name("mine_colored")
		this.vitrineIconAdapter.toJson(writer, value.mineColoredIcon)
		writer.name("mine_light")
		this.vitrineLightIconAdapter.toJson(writer, value.mineLightIcon)
		writer.endObject()
	}
}
