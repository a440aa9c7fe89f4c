/*
 * Listener called with the wrapper dialog, the tapped item's position and its text.
 */
package app.dialog2

fun interface ListCallback {
    fun onItemSelected(dialog: LegacyDialog, position: Int, text: CharSequence)
}
