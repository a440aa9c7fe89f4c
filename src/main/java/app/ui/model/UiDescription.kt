/*
 * Title and body text for a description block; either may be left out.
 */
package app.ui.model

data class UiDescription(
    val title: String = "",
    val description: String = ""
)
