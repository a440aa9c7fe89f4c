/*
 * Publishes one MainUiState through a LiveData builder that runs on the injected dispatcher. Icons
 * saved in AppSettings are used first, and the config is loaded through UpdateComponent only when
 * none are saved. Both paths end in IconStateFactory, and a failed load becomes a state carrying
 * the exception.
 */
package app.bottombar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.di3.ClassRetainedQualifierI
import app.icons.IconData
import app.update.UpdateComponent
import com.melvonex.app.config.AppSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltViewModel
class IconStateViewModel @Inject constructor(
    private val appConfigFetcher: UpdateComponent,

    @ClassRetainedQualifierI
    private val ioDispatcher: CoroutineDispatcher,

    private val iconStateFactory: IconStateFactory,
) : ViewModel() {
    // Uses the icons stored in settings when present, otherwise loads them from the app config.
    val iconState = liveData(viewModelScope.coroutineContext + ioDispatcher) {
        val iconList = AppSettings.iconsList?.iconBar
        if (iconList != null) {
            // Saved icons are an entity IconBar, so toIconBarState first turns its missing URLs
            // into empty strings.
            emit(MainUiState(iconState = iconStateFactory.createIconState(iconList.toIconBarState())))
        } else {
            emit(loadIcons())
        }
    }

    private suspend fun loadIcons(): MainUiState {
        try {
            val config = withContext(viewModelScope.coroutineContext + ioDispatcher) {
                appConfigFetcher.loadConfig()
            }

            val iconsList = config.iconsList.iconBar
            return MainUiState(iconState = iconStateFactory.createIconState(iconsList))
        } catch (e: Exception) {
            return MainUiState(exception = e)
        }
    }

    /**
     * Each emission here sets exactly one of the two fields.
     */
    data class MainUiState(
        val iconState: IconState? = null,
        val exception: Exception? = null,
    ) {
        data class IconState(
            val iconsList: AppConfig.IconsList.IconBar,
            val iconsMap: Map<Int, IconData>,
        )
    }
}
