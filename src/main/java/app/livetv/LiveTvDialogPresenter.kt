/*
 * Implements the dialog controller with an activity context. The caller's callback configures a
 * fresh LegacyDialog builder, the presenter then sets the title and close text, and it stores the
 * built dialog so that dismiss can close it and forget it.
 */
package app.livetv

import android.content.Context
import app.dialog2.LegacyDialog
import com.melvonex.shared.features.R
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ActivityContext

class LiveTvDialogPresenter @Inject constructor(
    @param:ActivityContext private val context: Context,
) : LiveTvDialogController {
    private var dialog: LegacyDialog? = null

    override fun show(config: (LegacyDialog.Builder) -> LegacyDialog.Builder) {
        val builder = LegacyDialog.Builder(context)
        // The builder that the callback returns is the one that gets built, and the stored
        // reference is replaced even if an earlier dialog is still open.
        config.invoke(builder)
            .setTitle(R.string.live_tv)
            .setNegativeText(R.string.close)
            .build()
            .also { dialog = it }
            ?.show()
    }

    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
