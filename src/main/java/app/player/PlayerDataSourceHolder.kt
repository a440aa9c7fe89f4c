package app.player

import kotlinx.coroutines.flow.K_2

/**
 * Writes go through update and readers observe the latest value through playbackDataSource.
 */
interface PlayerDataSourceHolder {

    fun update(legacy: LegacyPlayerDataSource)

    val playbackDataSource: K_2<LegacyPlayerDataSource>
}
