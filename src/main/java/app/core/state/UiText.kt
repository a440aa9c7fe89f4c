/*
 * Sealed display text: ResId looks its string up through a Context, while Text returns its literal
 * string unchanged.
 */
package app.core.state

import android.content.Context

sealed interface UiText {
    fun asString(context: Context): String

    data class ResId(val stringId: Int) : UiText {
        override fun asString(context: Context): String {
            return context.getString(stringId)
        }
    }

    data class Text(val text: String) : UiText {
        override fun asString(context: Context): String {
            return text
        }
    }
}
