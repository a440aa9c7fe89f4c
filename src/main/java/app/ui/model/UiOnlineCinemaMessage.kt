/*
 * UI model pairing a message text with an icon string, both defaulting to empty strings.
 */
package app.ui.model

data class UiOnlineCinemaMessage(
    val text: String = "",
    val icon: String = ""
)
