/*
 * Turns a config icon bar into the IconState that IconStateViewModel emits.
 */
package app.bottombar

import app.config.AppConfig

interface IconStateFactory {
    fun createIconState(iconBar: AppConfig.IconsList.IconBar): IconStateViewModel.MainUiState.IconState
}
