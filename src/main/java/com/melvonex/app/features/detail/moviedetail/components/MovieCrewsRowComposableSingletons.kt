/*
 * Renders a crew row from a one-element persistent list holding CrewData.sample(). The click
 * handler ignores both of its arguments.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import app.ui.model.CrewData

object MovieCrewsRowComposableSingletons {
    internal val lambda1: @Composable () -> Unit = {
        val crews = persistentListOf(CrewData.sample())
        val onCrewClick = { _: String, _: String -> }
        MovieCrewsRow(crews, onCrewClick)
    }
}
