/*
 * Both public functions end in setLightStatusBar, which does nothing when the fragment has no
 * activity.
 */
package statusbar

import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.melvonex.app.R
import com.melvonex.app.commons.getColorFromAttr

/** Over the header slider's picture the status bar icons are drawn light. */
fun Fragment.applySliderStatusBar() {
    setLightStatusBar(false)
}

/** Elsewhere the icons follow the theme's status bar colour: dark icons on a light bar. */
fun Fragment.applyDefaultStatusBar() {
    // Returns early when the fragment is not attached to a context.
    val context = context ?: return
    // A luminance above 0.5 counts as a light bar; for example, white gives 1.0 and dark icons,
    // while black gives 0 and light icons.
    setLightStatusBar(ColorUtils.calculateLuminance(context.getColorFromAttr(R.attr.themeColorPrimaryDark)) > 0.5)
}

private fun Fragment.setLightStatusBar(light: Boolean) {
    val window = activity?.window ?: return
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
}
