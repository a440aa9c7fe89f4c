/*
 * Shows crew members in a horizontally scrolling lazy row, with 16 dp of padding around the
 * content and 16 dp between items. Each item is drawn by CrewItem, which gets its position and the
 * shared click listener.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.model.CrewData
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme

@Composable
fun MovieCrewsRow(crews: ImmutableList<CrewData>, onCrewClickListener: (String, String) -> Unit, modifier: Modifier = Modifier) {
    LazyRow(
        modifier = modifier.testTag("MovieDetailCrewLazyRow"),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each item's key comes from the crew's summary. LazyRow needs keys to be unique within
        // the list, so two crew entries with the same summary break the row.
        itemsIndexed(
            items = crews,
            key = { _, item -> item.summary }) { index, crew ->
            CrewItem(crew, onCrewClickListener, index, Modifier)
        }
    }
}

@Preview
@Composable
private fun MovieDetailCrewLazyRowPreview() {
    AppTheme(darkTheme = true) {

    }
}
