/*
 * Callback contract for handing a possibly null AppConfig to whatever applies it.
 */
package app.config2

import com.talbevio.network.features.update.AppConfig

interface AppConfigInitializer {
    fun onConfigReceived(appConfig: AppConfig?)
}
