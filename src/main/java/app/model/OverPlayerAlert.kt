/*
 * Alert fields are nullable, yet EMPTY uses blank strings and zero, not nulls.
 */
package app.model

data class OverPlayerAlert(
    val text: String?,
    val displayDurationSec: Long?,
    val logo: String?
) {
    companion object PlayerAlertCompanion {
        val EMPTY = OverPlayerAlert("", 0, "")
    }
}
