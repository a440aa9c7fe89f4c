package app.bottombar

import app.config.AppConfig
import com.melvonex.app.models.entities.IconBar

/**
 * A missing source URL becomes an empty string, so the result never holds null. The Dark field
 * fills dark, the Light field fills light and the Colored field fills colored.
 */
fun IconBar.toIconBarState(): AppConfig.IconsList.IconBar {
    return AppConfig.IconsList.IconBar(
        vitrineIcon = AppConfig.IconsList.IconBar.UrlIcon(
            dark = vitrineDark ?: "",
            light = vitrineLight ?: "",
            colored = vitrineColored ?: "",
        ),
        categoryIcon = AppConfig.IconsList.IconBar.UrlIcon(
            dark = categoryDark ?: "",
            light = categoryLight ?: "",
            colored = categoryColored ?: "",
        ),
        mineIcon = AppConfig.IconsList.IconBar.UrlIcon(
            dark = mineDark ?: "",
            light = mineLight ?: "",
            colored = mineColored ?: "",
        )
    )
}
