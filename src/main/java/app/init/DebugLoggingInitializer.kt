/*
 * Plants Timber's debug tree and a NotificationLogTree, but only when the App instance reports
 * debug eligibility.
 */
package app.init

import android.app.Application
import com.melvonex.app.app.App
import com.melvonex.app.utils.NotificationLogTree
import startup.AppInitializer
import timber.log.Timber
import javax.inject.Inject

class DebugLoggingInitializer @Inject constructor() : AppInitializer {
    override fun initialize(application: Application) {
        // Casting throws if the application is not an App.
        if ((application as App).isDebugEligible) {
            val logTree = Timber.Forest
            logTree.plant(Timber.DebugTree())
            logTree.plant(NotificationLogTree())
        }
    }
}
