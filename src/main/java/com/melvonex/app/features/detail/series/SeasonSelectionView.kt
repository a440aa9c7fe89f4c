/*
 * Renders a vertical, lazily built list of seasons from a SeasonSelector, and marks the entry at
 * the selector's selectedIndex with a tinted background and a check icon. Each row reports its
 * list position, not the Season itself, through onSeasonClicked. The view keeps no selection
 * state, so the highlight moves only when the caller passes in a selector with a new index. The
 * previews show a single row in both states inside AppTheme.
 */
package com.melvonex.app.features.detail.series

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.detail.Season
import com.melvonex.app.R
import theme.AppTheme

val seasons = (1..20).toList()

@Composable
fun SeasonSelectionContent(
    selector: SeasonSelector,
    onSeasonClicked: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minWidth = 150.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Selection is matched by position. With selectedIndex 2, only the third season is drawn
        // as selected. An index outside the list, such as -1, leaves every row unselected. The
        // click lambda captures index, so the callback reports the row's position.
        itemsIndexed(selector.seasons) { index, season ->
            SeasonSelectionItem(
                season,
                index == selector.selectedIndex,
                onSeasonClicked = { onSeasonClicked(index) },
            )
        }
    }
}

@Composable
@Preview
fun SeasonSelectionContentPreview() {
}

@Composable
private fun SeasonSelectionItem(
    season: Season,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSeasonClicked: () -> Unit,
) {
    // Selected rows get a faint translucent white fill. Unselected rows use a fully transparent
    // color, so the Surface is still laid out but shows no background.
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = if (selected) Color(0x14FFFFFF) else Color(0x00FFFFFF),
        modifier = modifier.fillMaxWidth(),
    ) {
        // clickable comes before padding, so taps anywhere in the padded row, not just on the
        // text, trigger the callback.
        Row(
            modifier = Modifier
                .clickable(onClick = onSeasonClicked)
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = season.title,
                color = Color(0xFFE8E8E8),
                style = MaterialTheme.typography.bodyLarge,
            )

            // Only the selected row shows the check. SpaceBetween pushes it to the trailing edge,
            // opposite the title.
            if (selected) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_24),
                    contentDescription = null,
                    tint = Color(0xFFE8E8E8),
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun SeasonSelectionItemSelectedPreview() {
    AppTheme {
        Box(modifier = Modifier, content = { SeasonSelectionItem(Season(1, "season 1"), true, onSeasonClicked = {}) })
    }
}

@Preview
@Composable
fun SeasonSelectionItemUnselectedPreview() {
    AppTheme {
        Box(
            modifier = Modifier,
            content = { SeasonSelectionItem(Season(1, "season 1"), false, onSeasonClicked = {}) })
    }
}
