package app.util4

object MapUtils {

    fun <K, V> containsEntry(map: Map<K, V>, element: Map.Entry<K, V>): Boolean {
        val value = map[element.key]
        return if (value != null) {
            // We have a mapping for that key, return true if the values are equal
            value == element.value
        } else {
            // We have no mapping for the key, return true if the value is also null
            // and we do contain the key
            element.value == null && map.containsKey(element.key)
        }
    }

    fun <K, V> mapsEqual(thisMap: Map<K, V>, otherMap: Map<K, V>): Boolean {
        // Unequal sizes throw instead of returning false, so callers must compare sizes first.
        if (thisMap.size != otherMap.size) {
            throw IllegalArgumentException("Failed requirement.")
        }
        // Both maps are empty here.
        if (otherMap.isEmpty()) {
            return true
        }
        // With equal sizes, finding every entry of the other map here is enough for equality.
        for (otherEntry in otherMap.entries) {
            if (containsEntry(thisMap, otherEntry).not()) {
                return false
            }
        }
        return true
    }

    fun entrySetHash(map: Map<*, *>): Int {
        return map.entries.hashCode()
    }
}
