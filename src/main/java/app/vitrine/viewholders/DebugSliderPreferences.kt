/*
 * Reads the boolean showNewSlider from a private preferences file, giving false when it was never
 * stored.
 */
package app.vitrine.viewholders

import android.content.Context

object DebugSliderPreferences {
    fun isNewSliderEnabled(context: Context): Boolean {
        return context.getSharedPreferences(
            "DebugDrawer_Slider",
            Context.MODE_PRIVATE
        )
            .getBoolean("showNewSlider", false)
    }
}
