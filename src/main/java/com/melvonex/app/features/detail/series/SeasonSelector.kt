/*
 * Holds the data SeasonSelectionContent draws: the season list and the position of the selected
 * entry.
 */
package com.melvonex.app.features.detail.series

import androidx.compose.runtime.Stable
import app.detail.Season
import kotlinx.collections.immutable.ImmutableList

@Stable
data class SeasonSelector(
    val selectedIndex: Int,
    val seasons: ImmutableList<Season>
)
