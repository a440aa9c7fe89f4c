/*
 * Shows a full-width tappable "more" bar, a label and down arrow over a vertical gradient, while
 * the caller's isExpanded flag is false. Tapping it only calls onExpandedClick; the component
 * keeps no state itself. Once the caller flips isExpanded to true, the bar fades out over 1000 ms
 * and leaves the layout.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

/**
 * isExpanded is owned and updated by the caller, so without the caller changing it in
 * onExpandedClick the bar never hides.
 */
@Composable
fun MovieInfoShowMoreButton(
    isExpanded: Boolean,
    onExpandedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the animated container rather than the inner Box. Only the
    // exit is customised, so reappearing when isExpanded returns to false uses the library's
    // default enter transition.
    AnimatedVisibility(
        modifier = modifier,
        exit = fadeOut(animationSpec = tween(1000)),
        visible = !isExpanded
    ) {
        // Background comes before clickable, so the whole gradient area, full width and the Row's
        // padded height, is the tap target. The test tag also sits on this Box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    // Fades from transparent into the solid background towards the bottom
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0x00151515),
                            Color(0x80151515),
                            Color(0xE6151515),
                            Color(0xFF151515),
                        )
                    ),
                )
                .clickable(onClick = onExpandedClick)
                .testTag("testTag_movieInfoShowMore_button"), contentAlignment = Alignment.Center
        ) {
            // The 70dp top padding gives the gradient room to fade in above the label, and the
            // 26dp bottom padding is included in the tap area.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 70.dp, bottom = 26.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.more),
                    color = Color.White,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The arrow is tinted with the theme's onSurface colour while the label stays
                // fixed white. Its content description is null, leaving the text as the only
                // accessible label.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_more_down_24),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

@Preview
@Composable
private fun SeriesInfoShowMoreButtonPreview() {
    // With isExpanded false the bar is visible; passing true would start hidden and render
    // nothing.
    AppTheme(darkTheme = true) {
        MovieInfoShowMoreButton(isExpanded = false, onExpandedClick = {})
    }
}
