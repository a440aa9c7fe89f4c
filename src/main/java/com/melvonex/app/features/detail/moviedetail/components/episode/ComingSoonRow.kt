/*
 * Lays out a full-width row that shows coming-soon information by handing a
 * UiMovieThumbnail.ComingSoonInfo to ComingSoonChip, which decides how that info is drawn. The row
 * adds only width, centring, spacing rules and a fixed test tag. A preview renders the row with
 * sample data under the app theme, so its look can be checked without running the app.
 */
package com.melvonex.app.features.detail.moviedetail.components.episode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.chip.ComingSoonChip
import app.detail.UiMovieThumbnail
import androidx.compose.ui.tooling.preview.Preview
import theme.AppTheme

@Composable
fun ComingSoonRow(
    comingSoonInfo: UiMovieThumbnail.ComingSoonInfo,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth second, so any padding or size the caller
    // sets still limits the width that fillMaxWidth fills. The test tag is added last, so UI tests
    // can find the row by a fixed tag whatever modifier is passed in.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("testTag_ComingSoonRow"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With SpaceBetween and this single child, the chip sits at the row's start edge. That is
        // the left side in left-to-right locales and the right side under the Persian preview. If
        // a second child were added, it would be pushed to the opposite end. CenterVertically only
        // matters once children differ in height.
        ComingSoonChip(comingSoonInfo)
    }
}

/**
 * Shows [timer] given as "hours:minutes:seconds", each part next to its unit label.
 */
@Composable
private fun ComingSoonTimer(timer: String) {
    val parts = timer.split(":")
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .height(40.dp)
            .clip(MaterialTheme.shapes.medium)
            .background(colorResource(R.color.new_detail_coming_soon_background))
            .padding(horizontal = 12.dp)
            .testTag("testTag_ComingSoonTimer")
    ) {
        Text(
            text = stringResource(R.string.second_sign),
            color = Color.White.copy(alpha = 0.5f),
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            text = parts[2],
            color = colorResource(R.color.new_detail_text_primary),
            style = MaterialTheme.typography.labelMedium
        )
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 2.dp,
            color = colorResource(R.color.new_detail_button_background_color)
        )
        Text(
            text = stringResource(R.string.minutes_sign),
            color = Color.White.copy(alpha = 0.5f),
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            text = parts[1],
            color = colorResource(R.color.new_detail_text_primary),
            style = MaterialTheme.typography.labelMedium
        )
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 2.dp,
            color = colorResource(R.color.new_detail_button_background_color)
        )
        Text(
            text = parts[0],
            color = colorResource(R.color.new_detail_text_primary),
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = stringResource(R.string.hours),
            color = Color.White.copy(alpha = 0.5f),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Preview(locale = "fa")
@Composable
private fun ComingSoonRowPreview() {
    // The preview passes true to AppTheme and a Persian locale, so it shows the row under a
    // right-to-left layout.
    AppTheme(true) {
        // The sample fills all three fields the info carries. The colours are given as #RRGGBB hex
        // strings, so a preview change should keep that form.
        ComingSoonRow(
            UiMovieThumbnail.ComingSoonInfo(
                text = "coming soon",
                textColor = "#1A1A1A",
                backgroundColor = "#E9A000"
            )
        )
    }
}
