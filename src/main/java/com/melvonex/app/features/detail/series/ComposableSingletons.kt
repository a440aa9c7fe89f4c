/*
 * Holds two composable lambdas that render SeasonSelectionItem for season 1, one selected and one
 * not, with click handlers that do nothing.
 */
package com.melvonex.app.features.detail.series

import androidx.compose.runtime.Composable
import season.Season

// Preview content for SeasonSelectionItem in its selected and unselected states.
internal object ComposableSingletons {
    /**
     * Only the selected flag differs between the two lambdas.
     */
    val selectedSeasonItem: @Composable () -> Unit = {
        SeasonSelectionItem(
            Season.of(1),
            selected = true,
            onClick = { },
        )
    }

    val unselectedSeasonItem: @Composable () -> Unit = {
        SeasonSelectionItem(
            Season.of(1),
            selected = false,
            onClick = { },
        )
    }
}
