package app.bottombar

import app.config.AppConfig2

/**
 * Builds the bottom-bar icon state from one icon bar configuration.
 */
interface IconStateFactory {
    fun createIconState(iconBar: AppConfig2.IconsList2.IconBar2): IconStateViewModel.MainUiState.IconState
}
