/*
 * Adds the message of a MessageEvent.Toast to the queue as a persistent message. Any other event
 * type fails the cast.
 */
package detail

import app.ui.common.UiMessageQueue
import com.melvonex.screens.MessageEvent

internal class ToastEventCollector(
    @JvmField
    val queue: UiMessageQueue,
    @JvmField
    val event: MessageEvent,
) {
    suspend operator fun invoke() {
        queue.addMessage(toPersistentMessage((event as MessageEvent.Toast).message))
    }
}
