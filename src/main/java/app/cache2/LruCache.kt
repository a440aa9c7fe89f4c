/*
 * Wraps a LinkedHashMap in access order, so each get or put moves that key to the end.
 */
package app.cache2

class LruCache(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {

    /**
     * The true flag selects access order, so iterating entries yields the least recently used key
     * first.
     */
    private val map = LinkedHashMap<Any, Any>(initialCapacity, loadFactor, true)

    fun get(key: Any): Any? {
        return map[key]
    }

    val entries: Set<MutableMap.MutableEntry<Any, Any>> = map.entries

    val isEmpty: Boolean
        get() = map.isEmpty()

    fun put(key: Any, value: Any): Any? {
        return map.put(key, value)
    }

    fun remove(key: Any): Any? {
        return map.remove(key)
    }
}
