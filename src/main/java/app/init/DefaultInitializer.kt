/*
 * Attribution-aware initializer whose initialize does nothing; it keeps only the inherited
 * flushEvents.
 */
package app.init

import android.app.Application
import javax.inject.Inject

class DefaultInitializer @Inject constructor() : AttributionAwareInitializer {
    override fun initialize(application: Application) {}

    companion object
}
