package app.icons

import androidx.annotation.DrawableRes
import app.config.AppConfig

/**
 * A bottom-bar item's bundled icon together with the remote icon URLs that may replace it.
 */
data class IconData(
    @DrawableRes val defaultIcon: Int,
    val urlIcon: AppConfig.IconsList.IconBar.UrlIcon,
)
