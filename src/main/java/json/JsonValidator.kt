package json

import org.json.JSONObject

// Checks whether a string can be parsed as a JSON object
class JsonValidator {
    companion object {
        fun isValidJson(jsonString: String): Boolean {
            // An empty string is rejected before parsing.
            if (jsonString.isEmpty()) {
                return false
            }
            // Any exception counts as invalid, so top-level arrays and malformed text both return
            // false.
            return try {
                JSONObject(jsonString)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
