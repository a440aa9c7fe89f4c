package data.mapper

import app.config.AppConfig
import app.config.UpdateInfo
import com.melvonex.update.models.NetworkConfig

/**
 * Combines the sub-mappers into one app config in which every section has a value even when the
 * network omits it.
 */
class NetworkConfigDataMapper(
    private val configEntityDataMapper: ConfigEntityDataMapper,
    private val updateDataMapper: UpdateDataMapper,
    private val iconsListDataMapper: IconsListDataMapper,
) : Mapper<NetworkConfig, AppConfig> {
    /**
     * A null section falls back to its default, so the result never holds null sections. Missing
     * booleans read as false, and missing topics become an empty list.
     */
    fun map(input: NetworkConfig): AppConfig =
        AppConfig(
            update = input.update?.let { updateDataMapper.map(it) } ?: UpdateInfo.NoUpdate,
            config = input.config?.let { configEntityDataMapper.map(it) } ?: AppConfig.Config.default,
            tvConfig = AppConfig.TvConfig(
                newOneUiEnabled = input.tvConfig?.newOneUiEnabled == true,
                commingSoonUseGoodImages = input.tvConfig?.useHighQualityImages == true,
                forceShowNewGoogleLoginButton = input.tvConfig?.googleLogin == true,
                forceShowLegacyLoginButton = input.tvConfig?.legacyLogin == true,
                forceShowEasyDirectLoginButton = input.tvConfig?.newDirectLogin == true,
            ),
            mobileConfig = AppConfig.MobileConfig(
                newOneUiEnabled = input.mobileConfig?.newOneUiEnabled == true,
                commingSoonUseGoodImages = input.mobileConfig?.useHighQualityImages == true,
                forceShowNewGoogleLoginButton = input.mobileConfig?.googleLogin == true,
            ),
            firebase = AppConfig.Firebase(
                topics = input.firebase?.topics ?: listOf()
            ),
            trackers = input.trackerAbTest?.let { AppConfig.Trackers(it) }
                ?: AppConfig.Trackers.default,
            iconsList = input.iconsList?.let { iconsListDataMapper.map(it) }
                ?: AppConfig.IconsList.default
        )
}
