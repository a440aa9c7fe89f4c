/*
 * Suspending action that passes a new GenericException to reportErrorFor, together with the held
 * scope and message queue.
 */
package detail

import app.ui.common.UiMessageQueue
import errors.GenericException
import kotlinx.coroutines.CoroutineScope

internal class ClearStateCollector(
    @JvmField
    val scope: CoroutineScope,
    @JvmField
    val queue: UiMessageQueue,
) {
    suspend operator fun invoke() {
        reportErrorFor(scope = scope, queue = queue, throwable = GenericException())
    }
}
