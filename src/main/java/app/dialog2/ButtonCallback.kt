/*
 * Listener called with the wrapper dialog and which action button was tapped.
 */
package app.dialog2

fun interface ButtonCallback {
    fun onButtonClick(dialog: LegacyDialog, which: ButtonType)
}
