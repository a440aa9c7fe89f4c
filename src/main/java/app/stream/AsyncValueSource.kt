/*
 * Source of values offering a one-shot suspending fetch and a Flow to observe them.
 */
package app.stream

import kotlinx.coroutines.flow.Flow

interface AsyncValueSource {
    suspend fun fetch(): Any?
    fun observe(): Flow<Any?>
}
