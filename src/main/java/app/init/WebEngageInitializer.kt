/*
 * Sets up the WebEngage SDK when the settings enable it and at least one WebEngage event is
 * configured. initialize builds a config with a push channel, icons and forced-sync reporting. It
 * hands that config to a lifecycle-callback subclass registered on the application. The subclass
 * rechecks the enabled flag on every activity start and stop, so turning the setting off later
 * stops forwarding those two events. For a logged-in user it also sets the Crashlytics user id.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.melvonex.app.R
import com.melvonex.app.app.App
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.auth.UserManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.webengage.sdk.android.PushChannelConfiguration
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import com.webengage.sdk.android.actions.database.ReportingStrategy
import startup.AppInitializer
import timber.log.Timber
import javax.inject.Inject

class WebEngageInitializer @Inject constructor() : AppInitializer {

    /**
     * Builds the default push channel, named after the app label and with vibration on; importance
     * and lock-screen visibility are set only on API 24 (N) and above.
     */
    private fun createPushChannelConfiguration(application: Application): PushChannelConfiguration {
        val pushChannelConfigurationBuilder = PushChannelConfiguration.Builder()
            .setNotificationChannelName(application.getString(R.string.app_label))
            .setNotificationChannelVibration(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pushChannelConfigurationBuilder.setNotificationChannelImportance(NotificationManager.IMPORTANCE_DEFAULT)
            pushChannelConfigurationBuilder.setNotificationChannelLockScreenVisibility(
                NotificationCompat.VISIBILITY_PUBLIC
            )
        }
        return pushChannelConfigurationBuilder.build()
    }

    override fun initialize(application: Application) {
        val webEngageEvents = AppSettings.webEngageEvents
        // Both must hold, a non-empty event list and the enabled flag; otherwise nothing is
        // registered and only a debug line is logged.
        if (webEngageEvents.isNotEmpty() && AppSettings.isWebEngageEnabled) {
            val webEngageConfig = WebEngageConfig.Builder()
                .setWebEngageKey(application.getString(R.string.webEngageToken))
                .setDefaultPushChannelConfiguration(createPushChannelConfiguration(application))
                .setPushSmallIcon(App.instance.notificationIcon)
                .setPushLargeIcon(App.instance.launcherIcon)
                .setEventReportingStrategy(ReportingStrategy.FORCE_SYNC)
                .build()

            application.registerActivityLifecycleCallbacks(
                WebEngageLifecycleCallbacks(application, webEngageConfig)
            )
            // The Crashlytics user id is set only when the user is logged in and the username is
            // non-null.
            if (UserManager.isLoggedIn()) {
                UserManager.username?.let {
                    FirebaseCrashlytics.getInstance().setUserId(it)
                }
            }
        } else {
            Timber.d("AppSettings.webEngageEvents is empty, skipping initialization")
        }
    }

    /**
     * Forwards activity start and stop to the SDK only while the flag is on; the base class still
     * handles every other lifecycle event.
     */
    private class WebEngageLifecycleCallbacks(
        context: Context,
        webEngageConfig: WebEngageConfig
    ) :
        WebEngageActivityLifeCycleCallbacks(
            context,
            webEngageConfig
        ) {
        override fun onActivityStarted(activity: Activity) {
            if (AppSettings.isWebEngageEnabled) {
                super.onActivityStarted(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (AppSettings.isWebEngageEnabled) {
                super.onActivityStopped(activity)
            }
        }
    }
}
