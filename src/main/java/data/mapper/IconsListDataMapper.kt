/*
 * Converts the network icon list into an icon bar with three icons (vitrine, category, mine), each
 * with dark, light and colored URLs. The network field without a suffix fills the dark variant.
 */
package data.mapper

import app.config.AppConfig
import app.config.AppConfig.IconsList.IconBar
import app.config.AppConfig.IconsList.IconBar.UrlIcon
import com.melvonex.update.models.NetworkConfig

class IconsListDataMapper : Mapper<NetworkConfig.IconsList?, AppConfig.IconsList> {
    /**
     * A null iconBar or a null field gives an empty string. For example, an input whose iconBar is
     * null yields nine empty URLs, not AppConfig.IconsList.defaultInstance. That default is used
     * by NetworkConfigDataMapper only when iconsList itself is absent.
     */
    fun map(input: NetworkConfig.IconsList) =
        AppConfig.IconsList(
            iconBar = IconBar(
                vitrineIcon = UrlIcon(
                    dark = input.iconBar?.vitrineIcon ?: "",
                    light = input.iconBar?.vitrineLightIcon ?: "",
                    colored = input.iconBar?.vitrineColoredIcon ?: "",
                ), categoryIcon = UrlIcon(
                    dark = input.iconBar?.categoryIcon ?: "",
                    light = input.iconBar?.categoryLightIcon ?: "",
                    colored = input.iconBar?.categoryColoredIcon ?: "",
                ), mineIcon = UrlIcon(
                    dark = input.iconBar?.mineIcon ?: "",
                    light = input.iconBar?.mineLightIcon ?: "",
                    colored = input.iconBar?.mineColoredIcon ?: "",
                )
            )
        )
}
