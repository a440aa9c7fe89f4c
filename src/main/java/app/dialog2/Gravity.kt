/*
 * There are only two values, so no centre alignment can be expressed.
 */
package app.dialog2

/** Alignment of a [LegacyDialog]'s title or action buttons. */
enum class Gravity {
    START,
    END,
}
