/*
 * Shows a "seen" label in a pill with a translucent white background and white text, drawn in the
 * bodyMedium style. The preview calls it without text, so the string resource fallback is what
 * appears.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppTheme
import com.melvonex.app.R

@Preview
@Composable
private fun CommentChipPreview() {
    AppTheme(darkTheme = true) {
        SeenChip()
    }
}

@Composable
fun SeenChip(
    modifier: Modifier = Modifier,
    text: String? = null
) {

    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.12f))
            .testTag("testTag_SeenChip")
    ) {
        // A null or empty text falls back to R.string.seen, so text = "" shows the resource
        // string; a blank value such as " " is not empty and is shown as given.
        Text(
            text = text?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.seen),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium
        )
    }


}
