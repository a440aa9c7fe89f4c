/*
 * Starts an update check on creation and collects the update presenter's state and effect flows in
 * viewModelScope. Each state emission logs an app-config analytics event, and the cast presenter
 * is only touched when the ViewModel is cleared.
 */
package app.bottombar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsFacade
import app.cast.CastSettingsViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import update.UpdateContract
import update.UpdatePresenter

class UpdateViewModel @Inject constructor(
    private val castPresenter: CastSettingsViewModel,
    private val updatePresenter: UpdatePresenter,
    private val appEventsHandler: AnalyticsFacade,
) : ViewModel() {
    val uiState = MutableLiveData<UpdateContract.State>()

    init {
        startCollecting()
    }

    private fun startCollecting() {
        viewModelScope.launch {
            updatePresenter.checkForUpdate()
        }

        // Each flow gets its own coroutine because a collector suspends while its flow is active,
        // so a single coroutine would hold the second collection back until the first flow ended.
        viewModelScope.launch {
            updatePresenter.state.collectLatest {
                handleUpdateState(it)
            }
        }
        viewModelScope.launch {
            updatePresenter.effect.collectLatest {
                handleUpdateEffects(it)
            }
        }
    }

    private fun handleUpdateState(state: UpdateContract.State) {
        appEventsHandler.logAppConfig()
    }

    private fun handleUpdateEffects(effect: UpdateContract.Effect) {

    }

    override fun onCleared() {
        super.onCleared()
        castPresenter.stopObserving()
    }
}
