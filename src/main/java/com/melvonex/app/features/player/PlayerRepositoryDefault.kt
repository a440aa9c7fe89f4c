/*
 * Holds the current player data source as a single app-wide StateFlow. Callers push a new source
 * with update, and collectors of playbackDataSource receive the latest value.
 */
package com.melvonex.app.features.player

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.player.LegacyPlayerDataSource
import app.player.PlayerDataSourceHolder

@Singleton
class PlayerRepositoryDefault @Inject constructor() : PlayerDataSourceHolder {

    /**
     * Starts from a default LegacyPlayerDataSource, so readers never see null.
     */
    private val _mutablePlaybackSource = MutableStateFlow(LegacyPlayerDataSource())

    override val playbackDataSource: StateFlow<LegacyPlayerDataSource>
        get() = _mutablePlaybackSource.asStateFlow()

    override fun update(legacyPlayerDataSource: LegacyPlayerDataSource) {
        // The old value is replaced outright, and StateFlow skips emitting a value equal to the
        // current one.
        _mutablePlaybackSource.update { legacyPlayerDataSource }
    }

}
