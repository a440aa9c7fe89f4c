/*
 * Keeps only a weak reference to the last bound activity, so current is null before any bind and
 * once that activity has been collected.
 */
package v4

import android.app.Activity
import java.lang.ref.WeakReference

/** Remembers the activity that last attached a fragment, without keeping it alive. */
object FragmentAttachTracker {
    private var activity: WeakReference<Activity>? = null

    val current: Activity?
        get() = activity?.get()

    fun bind(activity: Activity) {
        this.activity = WeakReference(activity)
    }
}
