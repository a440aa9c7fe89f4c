package data.mapper

import app.config.AppConfig
import app.config.AppConfig.IconsList.IconBar
import app.config.AppConfig.IconsList.IconBar.UrlIcon
import com.melvonex.update.models.NetworkConfig

/**
 * Every missing icon, including a whole missing icon bar, becomes an empty string rather than
 * null.
 */
class IconsListDataMapper : Mapper<NetworkConfig.IconsList?, AppConfig.IconsList> {
    /**
     * Callers pass a non-null list; a null list is replaced by the default before this is reached.
     * Each of the three icons keeps its plain, light and colored URLs, each taken independently.
     */
    fun map(input: NetworkConfig.IconsList) =
        AppConfig.IconsList(
            iconBar = IconBar(
                vitrine = UrlIcon(
                    icon = input.iconBar?.vitrineIcon ?: "",
                    lightIcon = input.iconBar?.vitrineLightIcon ?: "",
                    coloredIcon = input.iconBar?.vitrineColoredIcon ?: "",
                ), category = UrlIcon(
                    icon = input.iconBar?.categoryIcon ?: "",
                    lightIcon = input.iconBar?.categoryLightIcon ?: "",
                    coloredIcon = input.iconBar?.categoryColoredIcon ?: "",
                ), mine = UrlIcon(
                    icon = input.iconBar?.mineIcon ?: "",
                    lightIcon = input.iconBar?.mineLightIcon ?: "",
                    coloredIcon = input.iconBar?.mineColoredIcon ?: "",
                )
            )
        )
}
