/*
 * Offsets in seconds for the intro and end credits, all zero by default.
 */
package app.ui.model

data class UiCastSkip(
    val introStartSeconds: Long = 0L,
    val introEndSeconds: Long = 0L,
    val endCreditsStartSeconds: Long = 0L
)
