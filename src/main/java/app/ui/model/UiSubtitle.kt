/*
 * Describes one subtitle track: its display title, language, source URL and whether it is the
 * default.
 */
package app.ui.model

data class UiSubtitle(
    val title: String,
    val language: String,
    val url: String,
    val isDefault: Boolean
)
