/*
 * One accessibility version entry, named by id, title, icon and link key.
 */
package app.ui.model

data class UiAccessibilityVersion(
    val id: String,
    val title: String,
    val icon: String,
    val linkKey: String
)
