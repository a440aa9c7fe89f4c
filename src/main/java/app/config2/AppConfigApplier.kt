package app.config2

import app.logging.Logger
import com.melvonex.app.config.AppSettings
import com.talbevio.network.features.update.AppConfig
import javax.inject.Inject

/**
 * Applies the received AppConfig to the global AppSettings.
 */
class AppConfigApplier @Inject constructor() : AppConfigInitializer {

    override fun onConfigReceived(config: AppConfig?) {
        // A null config leaves every setting unchanged.
        if (config == null) {
            Logger.warn("appConfig was null")
            return
        }

        AppSettings.setLoginUrl(config.loginUrl)
        // These flags are nullable, and null counts as disabled.
        AppSettings.setSearchEnabled(config.searchEnable == true)
        AppSettings.setCategoryEnabled(config.categoryEnable == true)
        AppSettings.setWishlistEnabled(config.wish == true)

        // A missing level keeps the minimum that was set before.
        config.paymentLogMinStatus?.let { lowestAllowedLevel ->
            AppSettings.setMinPaymentLogLevel(lowestAllowedLevel)
        }
    }
}
