package app.init

import android.app.Application
import com.melvonex.app.app.App
import com.melvonex.app.utils.NotificationLogTree
import startup.AppInitializer
import ud.a_2
import javax.inject.Inject

class DebugLoggingInitializer @Inject constructor() : AppInitializer {
    /**
     * The cast assumes the running Application is always App; any other Application class throws
     * ClassCastException.
     */
    override fun initialize(application: Application) {
        if ((application as App).isDebugEligible) {
            // Both trees are planted only when debug-eligible, so release users get no extra log
            // output.
            val logTree = a_2.a
            logTree.t(a_2.a_3())
            logTree.t(NotificationLogTree())
        }
    }
}
