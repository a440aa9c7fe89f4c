/*
 * Forwards activity pause and resume to AdTrace so the SDK follows foreground state; the other
 * lifecycle callbacks do nothing.
 */
package app.tracking2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.adtrace.sdk.AdTrace

/**
 * Takes effect only once registered on the Application, and it holds no state of its own.
 */
class AdTraceLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        AdTrace.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        AdTrace.onResume()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
