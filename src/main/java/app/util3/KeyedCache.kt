/*
 * Contract for a key-addressed cache that stores a RESPONSE and hands it back as OUTPUT. OUTPUT
 * can be read once through load or watched over time through observe, and both return null when
 * nothing is cached for the key.
 */
package app.util3

import kotlinx.coroutines.flow.Flow

interface KeyedCache<KEY, RESPONSE : Any, OUTPUT : Any> {
    suspend fun load(key: KEY): OUTPUT?
    suspend fun save(key: KEY, response: RESPONSE)
    fun observe(key: KEY): Flow<OUTPUT?>
    suspend fun clearAll()
}
