/*
 * Listener that receives the wrapper dialog and the input field's text as a String.
 */
package app.dialog2

interface InputCallback {
    fun onInput(dialog: LegacyDialog, input: String)
}
