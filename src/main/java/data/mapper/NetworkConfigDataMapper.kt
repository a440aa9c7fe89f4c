/*
 * Builds the whole AppConfig from a NetworkConfig. The update, config and icon list sections go to
 * the injected mappers, while the TV, mobile, firebase and tracker parts are built here. A missing
 * section falls back to NoUpdate, a defaultInstance, or an empty topic list.
 */
package data.mapper

import app.config.AppConfig
import app.config.UpdateInfo
import com.melvonex.update.models.NetworkConfig

class NetworkConfigDataMapper(
    private val configEntityDataMapper: ConfigEntityDataMapper,
    private val updateDataMapper: UpdateDataMapper,
    private val iconsListDataMapper: IconsListDataMapper,
) : Mapper<NetworkConfig, AppConfig> {
    /**
     * The TV and mobile configs are built even when their section is null, so every flag is then
     * false. A flag is true only when the network value is exactly true. The mobile config has no
     * netbox or direct login flags.
     */
    fun map(input: NetworkConfig): AppConfig =
        AppConfig(
            update = input.update?.let { updateDataMapper.map(it) } ?: UpdateInfo.NoUpdate,
            config = input.config?.let { configEntityDataMapper.map(it) } ?: AppConfig.Config.defaultInstance,
            tvConfig = AppConfig.TvConfig(
                newOneUi = input.tvConfig?.newOneUiEnabled == true,
                useHighQualityImages = input.tvConfig?.useHighQualityImages == true,
                googleLogin = input.tvConfig?.googleLogin == true,
                netboxLogin = input.tvConfig?.netboxLogin == true,
                newDirectLogin = input.tvConfig?.newDirectLogin == true,
            ),
            mobileConfig = AppConfig.MobileConfig(
                newOneUi = input.mobileConfig?.newOneUiEnabled == true,
                useHighQualityImages = input.mobileConfig?.useHighQualityImages == true,
                googleLogin = input.mobileConfig?.googleLogin == true,
            ),
            firebase = AppConfig.Firebase(
                topics = input.firebase?.topics ?: listOf()
            ),
            trackers = input.trackerAbTest?.let { AppConfig.Trackers(it) }
                ?: AppConfig.Trackers.defaultInstance,
            iconsList = input.iconsList?.let { iconsListDataMapper.map(it) }
                ?: AppConfig.IconsList.defaultInstance
        )
}
