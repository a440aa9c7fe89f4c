/*
 * Creates a new CacheManagerInitializer on every call and runs it directly with the application.
 */
package setup

import android.app.Application
import com.melvonex.app.core.di.appinitializers.CacheManagerInitializer

/** The application's own set-up after the injected initializers: its cache folders. */
object AppSetup {
    fun initialize(application: Application) {
        CacheManagerInitializer().create(application)
    }
}
