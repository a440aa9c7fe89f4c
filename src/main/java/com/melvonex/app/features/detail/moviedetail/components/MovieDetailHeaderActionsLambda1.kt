/*
 * Builds one fixed header-actions state with the watch button disabled and no error. The operator
 * invoke lets the object be called like a composable function.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import app.ui.model.UiWatchAction

/** Header actions with a play action and no like state. */
internal object MovieDetailHeaderActionsLambda1 {
    @Composable
    operator fun invoke() {
        // The subtitle is null here, while the liked, disliked and error variants pass an empty
        // string.
        val primaryAction =
            UiWatchAction(
                title = "پخش",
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
