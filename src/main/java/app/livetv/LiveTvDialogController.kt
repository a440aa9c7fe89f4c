/*
 * Contract for showing a dialog that a builder callback configures, and for dismissing it later.
 */
package app.livetv

import app.dialog2.LegacyDialog

interface LiveTvDialogController {
    fun show(config: (LegacyDialog.Builder) -> LegacyDialog.Builder)
    fun dismiss()
}
