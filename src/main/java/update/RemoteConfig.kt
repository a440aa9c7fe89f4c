/*
 * Holds language, TV flags and update view state in one configuration value.
 */
package update

import app.config.UpdateState

data class RemoteConfig(
    val language: String,
    val tvConfig: TvConfig,
    val updateViewState: UpdateState,
)
