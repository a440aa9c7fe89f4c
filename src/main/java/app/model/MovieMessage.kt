/*
 * Carries a message's text, icon and ClickAction, with field-by-field equality, hashing and text,
 * plus one shared empty instance.
 */
package app.model

import app.content.ClickAction

class MovieMessage(
    val text: String,
    val icon: String,
    private val clickAction: ClickAction
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MovieMessage) return false

        if (text != other.text) return false
        if (icon != other.icon) return false
        // Relies on ClickAction's own equals to decide whether two messages with the same text and
        // icon match.
        if (clickAction != other.clickAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + clickAction.hashCode()
        return result
    }

    override fun toString(): String {
        return ("MovieMessage(" +
                "text=" + text +
                ", icon=" + icon +
                ", clickAction=" + clickAction + ")")
    }

    companion object {
        private val EMPTY = MovieMessage(
            "",
            "",
            ClickAction.NoAction
        )

        /**
         * The getter returns the same EMPTY object on every call, so an identity check against
         * empty succeeds for that object.
         */
        @JvmStatic
        val empty: MovieMessage
            get() = EMPTY
    }
}
