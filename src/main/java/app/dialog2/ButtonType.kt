/*
 * Declaration order gives ordinals 0, 1 and 2 to POSITIVE, NEGATIVE and NEUTRAL.
 */
package app.dialog2

/** Which of a [LegacyDialog]'s three action buttons was pressed, as passed to [ButtonCallback]. */
enum class ButtonType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
}
