/*
 * Holds user-facing text, an optional cause and a Long id in an immutable message. The companion
 * factories build LiteralText or DerivedText from a string or a throwable, and each one defaults
 * the id to the upper 64 bits of a fresh random UUID.
 */
package app.ui.common

import java.util.UUID

data class UiMessage(
    val message: UiText,
    val throwable: Throwable? = null,
    val id: Long = UUID.randomUUID().mostSignificantBits,
) {

    companion object {

        fun fromText(message: String, uniqueId: Long = UUID.randomUUID().mostSignificantBits): UiMessage {
            return create(UiText.LiteralText(message), uniqueId = uniqueId)
        }

        /**
         * When the throwable has a null message, the text falls back to one built from its
         * toString.
         */
        fun fromThrowable(t: Throwable, uniqueId: Long = UUID.randomUUID().mostSignificantBits): UiMessage =
            create(UiText.LiteralText(t.message ?: "Error occurred: $t"), t, uniqueId)

        fun fromPlainText(message: String, uniqueId: Long = UUID.randomUUID().mostSignificantBits): UiMessage {
            return UiMessage(UiText.DerivedText(message), id = uniqueId)
        }

        fun fromPlainThrowable(t: Throwable, uniqueId: Long = UUID.randomUUID().mostSignificantBits): UiMessage =
            UiMessage(UiText.DerivedText(t.message ?: "Error occurred: $t"), t, uniqueId)

        private fun create(
            message: UiText.LiteralText,
            throwable: Throwable? = null,
            uniqueId: Long = UUID.randomUUID().mostSignificantBits,
        ): UiMessage {
            return UiMessage(message, throwable, uniqueId)
        }
    }
}
