/*
 * Copies each provider field into the JSON object with put, which replaces any value already
 * stored under that key.
 */
package useragent

import org.json.JSONObject

/** Writes a FieldsProvider's fields into the user-agent JSON. */
class FieldsWriter(private val provider: FieldsProvider) {
    fun writeTo(json: JSONObject) {
        provider.fields.forEach { (key, value) -> json.put(key, value) }
    }
}
