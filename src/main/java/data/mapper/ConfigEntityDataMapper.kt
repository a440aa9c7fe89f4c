/*
 * Converts the network config section into the app's config, turning missing strings into empty
 * ones and treating a flag as on only when it is exactly true. Debug turns on when either de or
 * debugEnabled is true. The login URL comes from the constructor, not the input, and the remote
 * feature flags are built by RemoteFeaturesDataMapper.
 */
package data.mapper

import app.config.AppConfig
import com.melvonex.update.models.NetworkConfig

class ConfigEntityDataMapper(
    private val remoteFeaturesDataMapperEntity: RemoteFeaturesDataMapper,
    private val defaultLoginUrl: String
) : Mapper<NetworkConfig.Config?, AppConfig.Config> {
    fun map(input: NetworkConfig.Config): AppConfig.Config =
        AppConfig.Config(
            language = input.language.orEmpty(),
            deviceIdentity = input.afcn.orEmpty(),
            debugEnabled = input.de == true || input.debugEnabled == true,
            tracking = AppConfig.Config.Tracking(
                isMetrixEnable = input.isMetrixEnable == true,
                isBranchEnable = input.isBranchEnable == true,
                isAdjustEnable = input.isAdjustEnable == true,
            ),
            urls = AppConfig.Config.Urls(defaultLoginUrl),
            remoteFeaturesConfig = remoteFeaturesDataMapperEntity.map(input)
        )
}
