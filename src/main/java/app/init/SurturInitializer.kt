package app.init

import android.app.Application
import android.content.Context
import com.melvonex.app.R
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.notification.surtur.SurturNotificationCallback
import com.melvonex.app.features.notification.surtur.SurturNotificationHandler
import com.onesignal.k1_2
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
        // Verbose logging is turned on only for debug-eligible builds; other builds keep the SDK's
        // default log level.
        if (debugEligibility())
            k1_2.w1(k1_2.A_2.VERBOSE, k1_2.A_2.NONE)
        // Each setter here runs before B0(application), so every value is in place when that call
        // receives the application.
        k1_2.q1(application.getString(R.string.surtur_url))
        k1_2.B1(SurturSettings.get())
        k1_2.p1(application.getString(R.string.surtur_app_id))
        k1_2.x1(SurturNotificationHandler())
        k1_2.y1(SurturNotificationCallback())
        k1_2.r1(UserManager.userId)
        k1_2.B0(application)
        // "W" is lowercased with Locale.US so the stored tag does not change with the device
        // locale.
        k1_2.m1("store", "W".lowercase(Locale.US))
    }
}
