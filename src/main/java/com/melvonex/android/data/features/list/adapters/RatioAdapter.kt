/*
 * A Moshi adapter that maps Image.Ratio to and from JSON objects with a "type" field. parse reads
 * the whole object into a map and passes "specified" ones to the delegate adapter Moshi injects.
 * toJson writes type plus aspect for Specified and only a type otherwise.
 */
package com.melvonex.android.data.features.list.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.content.Image

@Suppress("UNCHECKED_CAST")
class RatioAdapter {

    // Only objects typed "specified" are decoded by the delegate; anything else is unspecified
    @FromJson
    fun parse(reader: JsonReader, circleAdapter: JsonAdapter<Image.Ratio>): Image.Ratio {
        // This throws if the JSON value is not an object, for example an array or null.
        val map = reader.readJsonValue() as Map<String, Any>
        return if (map.takeIf { it["type"] == "specified" } == null) {
            Image.Ratio.Unspecified
        } else {
            // The !! throws if the delegate returns null for the map.
            circleAdapter.fromJsonValue(map)!!
        }
    }

    @ToJson
    fun toJson(jsonWriter: JsonWriter, animal: Image.Ratio) {
        jsonWriter.beginObject()
        jsonWriter.name("type")
        when (animal) {
            is Image.Ratio.Specified -> {
                // For example, an aspect of 1.5 is written as {"type":"specified","aspect":1.5}.
                jsonWriter.value("specified")
                jsonWriter
                    .name("aspect")
                    .value((animal).aspect)
            }

            else -> jsonWriter.value("UNSPECIFIED")
        }
        jsonWriter.endObject()
    }

    companion object
}
