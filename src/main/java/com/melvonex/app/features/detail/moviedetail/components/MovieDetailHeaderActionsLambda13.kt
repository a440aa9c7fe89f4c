/*
 * Matches the first header-actions variant argument for argument except the title, which is the
 * literal "Play". The watch button is disabled, there is no like state, and the primary click does
 * nothing.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import app.ui.model.UiWatchAction

/** Header actions with an English play title and no like state. */
internal object MovieDetailHeaderActionsLambda13 {
    @Composable
    operator fun invoke() {
        val primaryAction =
            UiWatchAction(
                title = "Play",
                subtitle = null,
            )
        MovieDetailHeaderActions(
            primaryAction = primaryAction,
            onPrimaryClick = {},
            likeState = null,
            watchButtonEnabled = false,
            isError = false,
        )
    }
}
