/*
 * Keeps pending UI messages in arrival order and exposes only the head as topMessage. Callers add
 * a message, then remove the shown one by id so the next one becomes the head.
 */
package app.ui.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UiMessageQueue {
    private val mutex: Mutex = Mutex()
    private val items: MutableStateFlow<List<UiMessage>> = MutableStateFlow(emptyList())
    val topMessage: Flow<UiMessage?> = items
        .map { messages ->
            messages.firstOrNull()
        }
        .distinctUntilChanged()

    suspend fun removeById(uniqueId: Long) {
        mutex.withLock {
            // This removes every entry carrying this id, so duplicates go together, and an unknown
            // id leaves the list unchanged.
            items.value = items.value.filterNot { it.id == uniqueId }
        }
    }

    suspend fun addMessage(message: UiMessage) {
        mutex.withLock {
            items.value += message
        }
    }
}
