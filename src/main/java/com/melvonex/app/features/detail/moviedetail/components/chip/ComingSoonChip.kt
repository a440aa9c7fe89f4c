/*
 * Draws a pill-shaped label from a ComingSoonInfo, falling back to the coming-soon string and a
 * yellow palette from resources for any empty field. The Box clips to a circle and fills the
 * background, and the Text inside draws the label.
 */
package com.melvonex.app.features.detail.moviedetail.components.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.detail.UiMovieThumbnail
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun ComingSoonChip(
    chipInfo: UiMovieThumbnail.ComingSoonInfo,
    modifier: Modifier = Modifier,
) {
    // A non-empty background string is parsed with parseColor, which throws
    // IllegalArgumentException on text it cannot read, such as a missing leading #. An empty
    // string gives the yellow resource at 12% alpha.
    Box(
        modifier =
            modifier
                .clip(CircleShape)
                .background(
                    color = if (chipInfo.backgroundColor.isNotEmpty()) Color(android.graphics.Color.parseColor(chipInfo.backgroundColor)) else colorResource(R.color.new_detail_yellow).copy(alpha = 0.12f),
                )
                .testTag("testTag_ComingSoonChip"),
    ) {
        // Empty text falls back to the coming-soon string. An empty textColor falls back to the
        // same yellow at full opacity, which contrasts with the tinted fill.
        Text(
            text = chipInfo.text.ifEmpty { stringResource(R.string.coming_soon) },
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = if (chipInfo.textColor.isNotEmpty()) Color(android.graphics.Color.parseColor(chipInfo.textColor)) else colorResource(R.color.new_detail_yellow),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

@Preview
@Composable
private fun CommentChipPreview() {
    AppTheme(true) {
        // All three fields are empty, so the preview shows every fallback at once.
        ComingSoonChip(chipInfo = UiMovieThumbnail.ComingSoonInfo("", "", ""))
    }
}
