/*
 * Adds the message of a MessageEvent.Dialog to the queue as a transient message. Any other event
 * type fails the cast.
 */
package detail

import app.ui.common.UiMessageQueue
import com.melvonex.screens.MessageEvent

internal class DialogEventCollector(
    @JvmField
    val queue: UiMessageQueue,
    @JvmField
    val event: MessageEvent,
) {
    suspend operator fun invoke() {
        queue.addMessage(toTransientMessage((event as MessageEvent.Dialog).message))
    }
}
