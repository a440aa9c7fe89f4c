/*
 * Creates dialog builders with a regular and a medium typeface already set. createDialog loads
 * both fonts from assets through FontLoader, while createDialogWithTypefaces takes fonts that are
 * already loaded.
 */
package app.setup

import android.content.Context
import android.graphics.Typeface
import app.dialog2.LegacyDialog

object TypefaceDialogFactory {
  fun createDialog(context: Context): LegacyDialog.Builder =
    FontLoader.run {
      createDialogWithTypefaces(
        context = context,
        regularTypeface = loadFontFromAssets(context),
        mediumTypeface = loadTypefaceFromAssets(context),
      )
    }

  fun createDialogWithTypefaces(
    context: Context,
    regularTypeface: Typeface,
    mediumTypeface: Typeface,
  ): LegacyDialog.Builder =
    LegacyDialog.Builder(context)
      .setTypefaces(regularTypeface, mediumTypeface)
}
