/*
 * Converts okio ByteStrings to and from JSON by streaming raw bytes: writing emits them verbatim
 * through a buffered source, and reading captures the next value's raw JSON source.
 */
package app.serialization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.ByteArrayInputStream
import okio.ByteString
import okio.buffer
import okio.source

class ByteStringAdapter : JsonAdapter<ByteString>() {

    override fun toJson(writer: JsonWriter, value: ByteString?) {
        writer.writeByteString(value)
    }

    override fun fromJson(reader: JsonReader): ByteString? {
        return reader.nextSource().readByteString()
    }

    private fun JsonWriter.writeByteString(string: ByteString?) {
        if (string == null) {
            nullValue()
            return
        }
        val source = ByteArrayInputStream(string.toByteArray()).source().buffer()
        // value(BufferedSource) copies bytes unescaped, so they must already form valid JSON.
        value(source)
    }
}
