/*
 * Pairs message text with an icon; both default to empty strings.
 */
package app.ui.model

data class UiMessage(
    val text: String = "",
    val icon: String = ""
)
