/*
 * Listener given the wrapper dialog when it is dismissed or cancelled.
 */
package app.dialog2

interface DismissCallback {
    fun onDismiss(dialog: LegacyDialog)
}
