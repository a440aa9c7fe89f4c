/*
 * Listener for single-choice lists. LegacyDialog's Builder does not read its Boolean result.
 */
package app.dialog2

fun interface SingleChoiceCallback {
    fun onSingleChoiceSelected(dialog: LegacyDialog, which: Int, text: CharSequence): Boolean
}
