/*
 * Initializer whose initialize returns at once without doing anything.
 */
package app.init

import android.app.Application
import javax.inject.Inject
import startup.AppInitializer

class NoOpInitializer @Inject constructor() : AppInitializer {
    override fun initialize(application: Application) {}
}
