/*
 * Draws a pill-shaped chip with white text on a translucent white fill, optionally led by an 18dp
 * white icon. The chip is a Box that supplies the clipped, tinted background, holding a Row that
 * spaces the icon and text 4dp apart and centers them vertically. The preview below renders it in
 * the dark theme with a sample duration and icon.
 */
package com.melvonex.app.features.detail.moviedetail.components.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppTheme
import com.melvonex.app.R
import androidx.annotation.DrawableRes

@Composable
fun MovieInfoChip(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes
    icon: Int? = null,
) {
    // The caller's modifier comes first, so any padding it adds lands outside the clipped, tinted
    // area; clipping before the background keeps the tint inside the circle shape.
    val chipModifier = modifier
        .clip(CircleShape)
        .background(Color.White.copy(alpha = 0.12f))

    Box(modifier = chipModifier) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only when a resource id is given; with null the Row holds just the
            // text, and spacedBy leaves no gap around a single child.
            icon?.let {
                // A null contentDescription marks the icon as decorative; the test tag lets UI
                // tests check whether the icon was drawn.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .testTag("testTag_icon_movieInfoChip"),
                    tint = Color.White,
                )
            }
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 2.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Preview
@Composable
private fun SeriesInfoChipPreview() {
    AppTheme(darkTheme = true) {
        MovieInfoChip(
            text = "24:00",
            icon = R.drawable.baseline_timelapse_24,
        )
    }
}
