/*
 * Reads a private shared-preference flag for showing the survey at second 5, defaulting to true
 * when unset.
 */
package app.debug.survey

import android.content.Context

object SurveyPrefs {

    fun shouldShowSurveyAtSecond5(context: Context): Boolean {
        return context
            .getSharedPreferences("DebugDrawer_Survey", Context.MODE_PRIVATE)
            .getBoolean("showSurveyAtSecond5", true)
    }
}
