/*
 * Draws a horizontal bar filled to a whole-number percentage, in one yellow with a faded track,
 * and previews it inside rows of text. The bar always asks for the full width it is offered, so
 * inside a Row the caller's weight decides how wide it really is.
 */
package com.melvonex.app.features.detail.moviedetail.components.episode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun WatchProgressIndicator(progress: Int, modifier: Modifier = Modifier) {
    // The percentage becomes a fraction by dividing by 100f, so 50 gives 0.5f. The track uses the
    // same yellow at 38% alpha. The caller's modifier comes before fillMaxWidth, so a weight
    // passed in still limits the width.
    LinearProgressIndicator(
        progress = { progress / 100f },
        modifier = modifier
            .fillMaxWidth()
            .testTag("testTag_WatchProgressIndicator"),
        color = colorResource(R.color.new_detail_yellow),
        trackColor = colorResource(R.color.new_detail_yellow).copy(alpha = 0.38f),
    )
}

@Preview
@Composable
private fun WatchProgressPreview() {
    AppTheme(darkTheme = true) {
        Column {
            // Each child has weight 1f, so the bar gets a third of the row.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(modifier = Modifier.weight(1f), text = "10", maxLines = 1)
                WatchProgressIndicator(50, modifier = Modifier.weight(1f))
                Text("30", modifier = Modifier.weight(1f))
            }
            // Only the bar is weighted, so the texts keep their natural width and the bar takes
            // whatever is left. The red background shows the bounds it actually gets.
            Row {
                Text("10", modifier = Modifier)
                WatchProgressIndicator(
                    50,
                    modifier = Modifier
                        .background(Color.Red)
                        .weight(1f)
                )
                Text("30", modifier = Modifier)
            }
            Row {
                WatchProgressIndicator(50, modifier = Modifier.weight(1f))
            }
        }
    }
}
