/*
 * Holds one process-wide AppComponent, built by init from the given Application; component stays
 * null until init runs.
 */
package app.di2

import android.app.Application
import java.lang.ref.WeakReference

object AppComponentHolder {

    var component: AppComponent? = null
        private set

    private var applicationRef: WeakReference<Application>? = null

    fun init(application: Application) {
        applicationRef = WeakReference(application)
        component = DaggerAppComponent.builder()
            .application(application)
            .build()
    }

    /**
     * Drops only the Application reference, so the component built by init stays set.
     */
    fun reset() {
        applicationRef?.clear()
        applicationRef = null
    }
}
