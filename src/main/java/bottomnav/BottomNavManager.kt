/*
 * Holds a menu, an icon state and a loader between calls and reapplies every icon whenever the
 * selection changes. bindIcons stores all three and select updates only the selected id. release
 * clears them, after which bindAll returns early and changes nothing. Each entry of iconsMap picks
 * its URL in order: colored for the selected item, then light when dark theme is on, then dark.
 */
package bottomnav

import android.view.Menu
import android.view.MenuItem
import app.bottombar.IconStateViewModel
import app.icons.IconData
import com.melvonex.app.config.AppSettings
import javax.inject.Inject

/**
 * Puts the remote bottom-bar icons on the menu items: the selected item gets its active icon, the
 * others the icon for the current theme. An item without a URL keeps its bundled icon.
 */
class BottomNavManager @Inject constructor() {

    private var iconState: IconStateViewModel.MainUiState.IconState? = null
    private var menu: Menu? = null
    private var loadIcon: ((IconData, MenuItem, String) -> Unit)? = null
    private var selectedItemId: Int? = null

    /**
     * Remembers the state, menu and loader so later selections can swap the icons again.
     */
    fun bindIcons(
        iconState: IconStateViewModel.MainUiState.IconState,
        menu: Menu,
        selectedItem: MenuItem?,
        loadIcon: (IconData, MenuItem, String) -> Unit,
    ) {
        this.iconState = iconState
        this.menu = menu
        this.loadIcon = loadIcon
        // Overwritten on every bind, so passing a null selectedItem leaves no item selected.
        selectedItemId = selectedItem?.itemId
        bindAll()
    }

    fun select(item: MenuItem) {
        selectedItemId = item.itemId
        // Before bindIcons or after release, this only records the id.
        bindAll()
    }

    /**
     * Drops the menu and loader, so nothing is bound after the view is gone.
     */
    fun release() {
        iconState = null
        menu = null
        loadIcon = null
    }

    private fun bindAll() {
        val state = iconState ?: return
        val menu = menu ?: return
        val loadIcon = loadIcon ?: return
        state.iconsMap.forEach { (itemId, icon) ->
            // A removed item (the category tab can be switched off) is skipped.
            val menuItem = menu.findItem(itemId) ?: return@forEach
            // For example, with dark theme on, every unselected item uses urlIcon.light.
            val url = when {
                itemId == selectedItemId -> icon.urlIcon.colored
                AppSettings.isDarkThemeEnabled -> icon.urlIcon.light
                else -> icon.urlIcon.dark
            }
            // An empty URL restores the bundled defaultIcon instead of calling the loader.
            if (url.isEmpty()) {
                menuItem.setIcon(icon.defaultIcon)
            } else {
                loadIcon(icon, menuItem, url)
            }
        }
    }
}
