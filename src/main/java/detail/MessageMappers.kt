/*
 * Converts a Message to a UiMessage from its text or throwable; the two functions differ only in
 * which UiMessage factories they call.
 */
package detail

import app.ui.common.UiMessage
import com.melvonex.screens.Message

fun Message.toPersistentMessage(): UiMessage {
    return when (this) {
        is Message.StringMessage -> UiMessage.fromPlainText(message)
        is Message.ThrowableMessage -> UiMessage.fromPlainThrowable(throwable)
    }
}

fun Message.toTransientMessage(): UiMessage {
    return when (this) {
        is Message.StringMessage -> UiMessage.fromText(message)
        is Message.ThrowableMessage -> UiMessage.fromThrowable(throwable)
    }
}
