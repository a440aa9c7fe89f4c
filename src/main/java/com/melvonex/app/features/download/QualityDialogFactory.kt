/*
 * Builds the video quality picker dialog. It loads title and paragraph typefaces from assets, then
 * sets a fixed title, the given items, the item callback and a cancel button. A message is added
 * only when text is supplied. The dialog is returned built but not shown.
 */
package com.melvonex.app.features.download

import android.content.Context
import app.dialog2.LegacyDialog
import app.dialog2.ListCallback
import app.setup.FontLoader
import app.setup.TypefaceDialogFactory
import com.melvonex.app.R

abstract class QualityDialogFactory {


    companion object {
        @JvmStatic
        fun createQualityDialog(
            context: Context,
            items: List<CharSequence>,
            dialogText: String?,
            callback: ListCallback
        ): LegacyDialog {

            // Both typefaces are loaded on every call and passed to the dialog builder.
            val titleTypeface = FontLoader.loadTypefaceFromAssets(context)
            val paragraphTypeface = FontLoader.loadFontFromAssets(context)
            val dialog: LegacyDialog.Builder =
                TypefaceDialogFactory.createDialogWithTypefaces(context,
                    titleTypeface,
                    paragraphTypeface)
                    .setTitle(R.string.action_choose_video_quality)
                    .setItems(items)
                    .setItemCallback(callback)
                    .setNegativeText(R.string.cancel)

            // A null or empty dialogText leaves the dialog with no message line.
            if (!dialogText.isNullOrEmpty()) {
                dialog.setMessage(dialogText)
            }
            return dialog.build()
        }
    }
}
