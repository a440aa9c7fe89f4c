/*
 * Reads and writes NetworkWatchServerMessage as a JSON object with Moshi, mapping the keys
 * "title", "descr" and "duration" onto its three nullable fields. Both directions share one string
 * adapter and one integer adapter, obtained from the supplied Moshi when this adapter is built.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkWatchServerMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWatchServerMessage>() {
    /**
     * The order here fixes the selectName indices used in fromJson: "descr" is 1 and goes to
     * description, and "duration" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "descr", "duration")

    private val stringAdapter: JsonAdapter<String?>

    private val integerAdapter: JsonAdapter<Int?>

    init {
        val annotations = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, annotations, "title")
        integerAdapter = moshi.adapter(Int::class.javaObjectType, annotations, "durationInSeconds")
    }

    /**
     * 47 is the exact length of the result: 21 characters for the prefix, 25 for the class name
     * and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("NetworkWatchServerMessage").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkWatchServerMessage {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var durationInSeconds: Int? = null
        while (reader.hasNext()) {
            // An unlisted key gives -1 and is skipped along with its value; a duplicate key keeps
            // the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> durationInSeconds = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any key absent from the input leaves that field null.
        return NetworkWatchServerMessage(
            title = title,
            description = description,
            durationInSeconds = durationInSeconds
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkWatchServerMessage?) {
        if (value_ == null) {
            // A null message is refused here, so nullSafe() must handle it before this method
            // runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("descr")
        stringAdapter.toJson(writer, value_.description)
        writer.name("duration")
        integerAdapter.toJson(writer, value_.durationInSeconds)
        writer.endObject()
    }
}
