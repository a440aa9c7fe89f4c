/*
 * Configures the OneSignal push client with a custom base URL and app id, wires handlers for
 * opened and foreground notifications, and links the current user id. It then starts the SDK and
 * tags the device's store.
 */
package app.init

import android.app.Application
import android.content.Context
import com.melvonex.app.R
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.notification.surtur.NotificationOpenHandler
import com.melvonex.app.features.notification.surtur.NotificationReceivedHandler
import com.onesignal.OneSignal
import com.onesignal.OneSignalRestClient
import dagger.hilt.android.qualifiers.ApplicationContext
import debug.DebugEligibility
import settings.SurturSettings
import startup.AppInitializer
import java.util.Locale
import javax.inject.Inject

class SurturInitializer @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val debugEligibility: DebugEligibility,
) : AppInitializer {
    override fun initialize(application: Application) {
        // Logcat output is verbose only when debugEligibility reports eligible; the second
        // argument, NONE, turns off the visual alert log level.
        if (debugEligibility.isEligible())
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        // Each setter here runs before initWithContext(application), so every value is in place
        // when that call receives the application.
        OneSignalRestClient.baseUrl = application.getString(R.string.surtur_url)
        OneSignal.setIdentity(SurturSettings.get())
        OneSignal.setAppId(application.getString(R.string.surtur_app_id))
        OneSignal.setNotificationOpenedHandler(NotificationOpenHandler())
        OneSignal.setNotificationWillShowInForegroundHandler(NotificationReceivedHandler())
        OneSignal.setExternalUserId(UserManager.userId)
        OneSignal.initWithContext(application)
        // Sent after initWithContext; the value is always "w", lowercased under Locale.US so the
        // result does not depend on the device locale.
        OneSignal.sendTag("store", "W".lowercase(Locale.US))
    }
}
