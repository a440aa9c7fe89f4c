/*
 * Wraps the four nullable feature flags (search, bookmark, cast, explore) in ServiceAvailability
 * values.
 */
package data.mapper

import app.config.AppConfig
import com.melvonex.update.models.NetworkConfig

class RemoteFeaturesDataMapper : Mapper<NetworkConfig.Config, AppConfig.Config.RemoteFeaturesConfig> {
    fun map(input: NetworkConfig.Config): AppConfig.Config.RemoteFeaturesConfig {
        // A missing flag and an explicit false give different results. A null flag becomes this
        // shared default, while false becomes ServiceAvailability(false).
        val defaultConfig = AppConfig.Config.ServiceAvailability.defaultInstance
        return AppConfig.Config.RemoteFeaturesConfig(
            search = input.searchEnabled?.let { AppConfig.Config.ServiceAvailability(it) } ?: defaultConfig,
            bookmark = input.bookmarkEnabled?.let { AppConfig.Config.ServiceAvailability(it) } ?: defaultConfig,
            cast = input.castEnabled?.let { AppConfig.Config.ServiceAvailability(it) } ?: defaultConfig,
            explore = input.exploreEnabled?.let { AppConfig.Config.ServiceAvailability(it) } ?: defaultConfig,
        )
    }
}
