/*
 * Copies fields of a received AppConfig into the global AppSettings, and leaves every setting
 * unchanged when the config is null.
 */
package app.config2

import logging.Logger
import com.melvonex.app.config.AppSettings
import com.talbevio.network.features.update.AppConfig
import javax.inject.Inject

/**
 * Applies the received AppConfig to the global AppSettings.
 */
class AppConfigApplier @Inject constructor() : AppConfigInitializer {

    override fun onConfigReceived(config: AppConfig?) {
        if (config == null) {
            Logger.warning("appConfig was null")
            return
        }

        AppSettings.loginUrl = config.loginUrl
        // A nullable flag counts as enabled only when it is exactly true, so a missing value
        // switches the feature off.
        AppSettings.searchEnabled = config.searchEnable == true
        AppSettings.categoryEnable = config.categoryEnable == true
        AppSettings.isWishListEnabled = config.wish == true

        // A missing minimum payment log status keeps the previous level, unlike the flags above,
        // which are overwritten.
        config.paymentLogMinStatus?.let { lowestAllowedLevel ->
            AppSettings.minPaymentLogLevel = lowestAllowedLevel
        }
    }
}
