/*
 * Fulfils the AppInitializer contract while leaving the application untouched during startup.
 */
package app.init

import android.app.Application
import startup.AppInitializer
import javax.inject.Inject

class NoOpInitializer2 @Inject constructor() : AppInitializer {
    override fun initialize(application: Application) {
        // Intentionally does nothing.
    }
}
