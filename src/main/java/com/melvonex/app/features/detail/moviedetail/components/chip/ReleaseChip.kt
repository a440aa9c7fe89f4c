/*
 * Shows one line of text inside a solid white pill, colored with a secondary-text color resource
 * in the bodyMedium style. The preview renders a sample date-and-time string in the dark theme.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppTheme
import com.melvonex.app.R

@Preview
@Composable
private fun CommentChipPreview() {
    AppTheme(darkTheme = true) {
        ReleaseChip(text = "1403/02/04 - 16:27", modifier = Modifier)
    }
}

@Composable
fun ReleaseChip(
    text: String,
    modifier: Modifier = Modifier,
) {

    // The test tag comes after clip and background, so tests locate the whole chip, including its
    // 10dp by 4dp inner padding.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(Color.White)
            .testTag("testTag_ReleaseChip"),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = colorResource(R.color.new_detail_text_secondary),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
