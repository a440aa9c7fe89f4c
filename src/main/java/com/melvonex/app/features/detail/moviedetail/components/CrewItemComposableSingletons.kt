/*
 * Renders one crew item from CrewData.sample(). The click handler ignores both of its string
 * arguments, and the third argument is 0.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import app.ui.model.CrewData

object CrewItemComposableSingletons {
    internal val lambda1: @Composable () -> Unit = {
        val crewData = CrewData.sample()
        val onCrewClick = { _: String, _: String -> }
        CrewItem(
            crewData,
            onCrewClick,
            0
        )
    }
}
