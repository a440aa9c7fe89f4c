/*
 * Draws a fixed green pill around caller-supplied text: a circle-clipped Box with a faint green
 * fill holds a padded Text in the same green at full opacity.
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun CommentChip(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The fill is the green resource at 12% alpha, so the full-strength green text drawn on top
    // keeps its contrast.
    Box(
        modifier =
            modifier
                .clip(CircleShape)
                .background(
                    color = colorResource(R.color.new_detail_green).copy(alpha = 0.12f),
                ),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = colorResource(R.color.new_detail_green),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Preview
@Composable
private fun CommentChipPreview() {
    AppTheme(true) {
        // Empty text has no fallback here, so the preview shows only the padded green pill.
        CommentChip(text = "")
    }
}
