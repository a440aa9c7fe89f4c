/*
 * Sets up the OneSignal client at startup, skipped entirely when DebugSettings.BuildIn is true. It
 * enables verbose logcat output when SurturDebugCheck allows, points the REST client at
 * surtur_url, sets app ID, handlers, identity and user ID, then calls initWithContext and sets the
 * language. Runs after CacheManagerInitializer and KotPrefInitializer.
 */
package com.melvonex.app.core.di.appinitializers

import android.content.Context
import android.util.Patterns
import android.webkit.URLUtil
import androidx.startup.Initializer
import com.melvonex.app.R
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.notification.surtur.SurturOpenedHandler
import com.melvonex.app.features.notification.surtur.SurturReceivedHandler
import com.onesignal.OneSignal
import com.onesignal.OneSignal.LOG_LEVEL
import com.onesignal.OneSignalRestClient
import java.util.Locale
import unnamed.DebugSettings
import unnamed.SurturDebugCheck
import unnamed.SurturIdentity

class SurturInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        if (!DebugSettings.BuildIn) {
            if (SurturDebugCheck(context).isEnabled()) {
                OneSignal.logCatLevel = LOG_LEVEL.VERBOSE
                OneSignal.visualLogLevel = LOG_LEVEL.NONE
            }
            val surturUrl = context.getString(R.string.surtur_url)
            if (URLUtil.isValidUrl(surturUrl) &&
                Patterns.WEB_URL.matcher(surturUrl).matches()
            ) {
                if (surturUrl.endsWith("/")) {
                    OneSignalRestClient.baseUrl = surturUrl
                } else {
                    OneSignalRestClient.baseUrl = "$surturUrl/"
                }
            } else {
                // An invalid URL only logs an error; baseUrl keeps its previous value and setup
                // continues.
                OneSignal.log(LOG_LEVEL.ERROR, "Make sure the url is valid", null)
            }
            OneSignal.setAppId(context.getString(R.string.surtur_app_id))
            OneSignal.notificationReceivedHandler = SurturReceivedHandler()
            // Pending callbacks fire only when the client already reports being initialized, and
            // only after the received handler is set.
            if (OneSignal.isInitialized) {
                OneSignal.firePendingNotificationCallbacks()
            }
            OneSignal.notificationOpenedHandler = SurturOpenedHandler()
            OneSignal.setIdentity(SurturIdentity.get())
            // UserManager.userId is read once here; later changes are not passed on by this
            // initializer.
            OneSignal.setUserId(UserManager.userId)
            OneSignal.initWithContext(context)

            val languageCode = "W".lowercase(Locale.US)
            OneSignal.setLanguage(languageCode)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            CacheManagerInitializer::class.java,
            KotPrefInitializer::class.java,
        )
    }
}
