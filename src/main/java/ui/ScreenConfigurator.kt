/*
 * Turns on the action bar's up arrow for an activity, and does nothing when the activity has no
 * support action bar.
 */
package ui

import androidx.appcompat.app.AppCompatActivity

/** Sets up a screen's toolbar: shows the up button, which the activity handles as back (android.R.id.home). */
object ScreenConfigurator {
    fun configure(activity: AppCompatActivity) {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
