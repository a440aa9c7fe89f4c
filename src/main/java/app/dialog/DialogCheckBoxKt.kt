/*
 * Fetches the dialog's check-box prompt, throwing IllegalStateException when the lookup yields
 * null.
 */
package app.dialog

import android.widget.CheckBox
import dialogs.AppDialog

fun AppDialog.getCheckBoxPrompt(): CheckBox = checkNotNull(view.buttonsLayout?.checkBoxPrompt) {
    "The dialog does not have an attached buttons layout."
}
