/*
 * Holds an optional title, cover and logo as strings, all null by default.
 */
package app.ui.model

data class UiOfflineData(
    val title: String? = null,
    val cover: String? = null,
    val logo: String? = null,
)
