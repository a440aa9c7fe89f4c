/*
 * Enables the crash screen only when UserManager.username appears in the caoc_enabled_users string
 * array, and applies it disabled otherwise. The check runs once, when initialize is called.
 */
package app.init

import android.app.Application
import android.content.Context
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.melvonex.app.R
import com.melvonex.app.features.auth.UserManager
import javax.inject.Inject
import startup.AppInitializer

class CaocInitializer @Inject constructor() : AppInitializer {
    private fun isCaocEnabled(context: Context): Boolean {
        val enabledUsers = context.resources.getStringArray(R.array.caoc_enabled_users)
        return UserManager.username in enabledUsers
    }

    override fun initialize(application: Application) {
        CaocConfig.Builder.create()
            .enabled(isCaocEnabled(application))
            .apply()
    }
}
