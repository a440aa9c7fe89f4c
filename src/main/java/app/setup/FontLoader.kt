/*
 * Loads typefaces from the app's assets through Calligraphy's TypefaceUtils, with default font
 * paths taken from LanguageManager.
 */
package app.setup

import android.content.Context
import android.graphics.Typeface
import app.device.LanguageManager
import io.github.inflationx.calligraphy3.TypefaceUtils

object FontLoader {
    fun loadTypefaceFromAssets(
        context: Context,
        fontPath: String = LanguageManager.getFontPath(context)
    ): Typeface {
        val load = TypefaceUtils.load(context.assets, fontPath)
        return load
    }

    /**
     * The default asks for the regular font path, passing true whenever the saved language is
     * anything other than "en".
     */
    fun loadFontFromAssets(
        context: Context,
        fontPath: String = LanguageManager.getRegularFontPath(context, LanguageManager.getSavedLanguage(context) != "en")
    ): Typeface {
        val load = TypefaceUtils.load(context.assets, fontPath)
        return load
    }
}
