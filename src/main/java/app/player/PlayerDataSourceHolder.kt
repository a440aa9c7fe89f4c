/*
 * Contract in which update accepts a LegacyPlayerDataSource and playbackDataSource exposes the
 * current value as a StateFlow.
 */
package app.player

import kotlinx.coroutines.flow.StateFlow

interface PlayerDataSourceHolder {

    fun update(legacy: LegacyPlayerDataSource)

    val playbackDataSource: StateFlow<LegacyPlayerDataSource>
}
