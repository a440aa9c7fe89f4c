package app.livetv

import callbacks.ClickCallback

/**
 * A dialog can only be dismissed while the controller still holds it.
 */
interface LiveTvDialogController {
    fun show(config: ClickCallback)
    fun dismiss()
}
