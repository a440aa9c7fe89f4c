/*
 * Turns an icon bar into IconState by keeping the bar itself and also keying its three URL icon
 * groups by resource id. It has no dependencies, so the injected constructor needs nothing.
 */
package app.bottombar

import app.config.AppConfig
import app.icons.IconData
import com.melvonex.app.R
import javax.inject.Inject

class IconStateFactoryImpl @Inject constructor() : IconStateFactory {
    /**
     * Each entry pairs a packaged drawable with one URL group: vitrin takes vitrineIcon, cat takes
     * categoryIcon and gallary takes mineIcon.
     */
    private fun buildIconMap(iconBar: AppConfig.IconsList.IconBar): Map<Int, IconData> {
        return mapOf(
            R.id.bottom_bar_vitrin to IconData(
                R.drawable.ic_action_logo,
                iconBar.vitrineIcon,
            ),
            R.id.bottom_bar_cat to IconData(
                R.drawable.ic_action_format_list_bulleted,
                iconBar.categoryIcon,
            ),
            R.id.bottom_bar_gallary to IconData(
                R.drawable.ic_videocam_24,
                iconBar.mineIcon,
            ),
        )
    }

    override fun createIconState(iconBar: AppConfig.IconsList.IconBar): IconStateViewModel.MainUiState.IconState {
        return IconStateViewModel.MainUiState.IconState(
            iconsList = iconBar,
            iconsMap = buildIconMap(iconBar),
        )
    }
}
