/*
 * Initializes the default Firebase app; AppInitializerRunner runs it second, right after the
 * Kotpref initializer.
 */
package app.init

import android.app.Application
import com.google.firebase.FirebaseApp
import javax.inject.Inject
import startup.AppInitializer

class FirebaseInitializer @Inject constructor() : AppInitializer {
    override fun initialize(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
