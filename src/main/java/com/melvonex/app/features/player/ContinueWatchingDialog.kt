/*
 * Asks whether to resume a video from a saved position or start over, and reports the chosen start
 * second through a callback. show() puts the position in the arguments bundle, sets the callback
 * field and shows the fragment under TAG. onCreateDialog later reads the position back, builds the
 * message and wires the buttons to the callback.
 */
package com.melvonex.app.features.player

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ButtonType
import app.setup.TypefaceDialogFactory
import com.melvonex.app.R
import java.util.concurrent.TimeUnit

class ContinueWatchingDialog : DialogFragment(){
    /**
     * This is the fragment-level flag. The built dialog also sets it, so back presses and outside
     * taps do not close it and a button makes the choice.
     */
    init {
        isCancelable = false
    }

    var continueWatchingFunc: ((second: Long) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws only when arguments is null, and show() always sets them.
        val startWatchPosInSec = arguments?.getLong(ARG_LAST_WATCHED_POSITION_IN_SEC)
            ?: throw IllegalStateException()
        // Under a minute shows seconds. Otherwise it shows whole minutes, truncated, so 150
        // seconds gives 2.
        val message = if (startWatchPosInSec < 60) {
            getString(R.string.from_seconds_token, startWatchPosInSec)
        } else {
            getString(
                R.string.from_minute_token,
                TimeUnit.SECONDS.toMinutes(startWatchPosInSec)
            )
        }
        // Positive passes the saved second and any other button passes 0. Nothing happens while
        // the callback is null.
        return TypefaceDialogFactory.createDialog(requireActivity())
            .setTitle(R.string.last_watch_position)
            .setMessage(message)
            .setPositiveText(R.string.continue_)
            .setNegativeText(R.string.from_begining)
            .setCancelable(false)
            .setAnyCallback { _, which ->
                continueWatchingFunc?.invoke(
                    if (which == ButtonType.POSITIVE)
                        startWatchPosInSec
                    else START_WATCH_FROM_BEGINNING
                )
            }.build()
    }

    companion object {
        const val TAG = "[ContinueWatchingDialog]"
        private const val ARG_LAST_WATCHED_POSITION_IN_SEC = "arg_last_watched_position_in_sec"
        const val START_WATCH_FROM_BEGINNING = 0L

        fun show(
            fragmentManager: FragmentManager,
            lastWatchedPositionSec: Long,
            continueWatchingFunc: (second: Long) -> Unit
        ): ContinueWatchingDialog {
            val dialog = ContinueWatchingDialog()
            dialog.arguments = bundleOf(
                ARG_LAST_WATCHED_POSITION_IN_SEC to lastWatchedPositionSec
            )
            dialog.continueWatchingFunc = continueWatchingFunc
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }
}
