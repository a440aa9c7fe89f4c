package app.bottombar

import app.config.AppConfig2
import com.melvonex.app.models.entities.IconBar

/**
 * A missing source URL becomes an empty string, so the result never holds null. The Dark field
 * fills url, the Light field fills urlOnDarkBackground and the Colored field fills activeUrl.
 */
fun IconBar.toIconBarState(): AppConfig2.IconsList2.IconBar2 {
    return AppConfig2.IconsList2.IconBar2(
        vitrineIcon = AppConfig2.IconsList2.IconBar2.UrlIcon(
            url = vitrineDark ?: "",
            urlOnDarkBackground = vitrineLight ?: "",
            activeUrl = vitrineColored ?: "",
        ),
        categoryIcon = AppConfig2.IconsList2.IconBar2.UrlIcon(
            url = categoryDark ?: "",
            urlOnDarkBackground = categoryLight ?: "",
            activeUrl = categoryColored ?: "",
        ),
        mineIcon = AppConfig2.IconsList2.IconBar2.UrlIcon(
            url = mineDark ?: "",
            urlOnDarkBackground = mineLight ?: "",
            activeUrl = mineColored ?: "",
        )
    )
}
