package data.purchase

import app.series.episodes.EpisodesCache
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import purchase.PurchaseRefreshRepository

class PurchaseRefreshRepositoryImpl @Inject constructor(
    private val episodeLocalDataSource: EpisodesCache
) : PurchaseRefreshRepository {

    // Internal state is a MutableStateFlow so it can be updated
    private val _state = MutableStateFlow(Any())

    // Read-only view of the internal state
    private val state: StateFlow<Any> = _state

    /**
     * Each call passes a new Any(), which never equals the previous one, so StateFlow emits on
     * every refresh despite its equality check.
     */
    override fun refresh(any: Any) {
        // Update the internal state
        _state.update { any }
        // Clear episode cache when state is refreshed
        episodeLocalDataSource.clear()
    }

    /**
     * A StateFlow replays its current value, so a new observer gets one emission at once, even
     * before any refresh.
     */
    override fun observeState(): Flow<Any> = state
}
