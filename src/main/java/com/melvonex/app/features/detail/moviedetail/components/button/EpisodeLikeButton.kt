/*
 * Draws a 30dp square icon button with a 16dp heart icon, using a translucent white container,
 * white content and the theme's small shape, tagged for UI tests.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

/**
 * The caller's modifier starts the chain and the fixed size and test tag follow it, so a size the
 * caller sets sits further out and takes precedence over the 30dp.
 */
@Composable
fun EpisodeLikeButton(
    modifier: Modifier = Modifier,
) {
    FilledIconButton(
        onClick = { },
        modifier = modifier
            .size(30.dp)
            .testTag("testTag_EpisodeLikeButton"),
        shape = MaterialTheme.shapes.small,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = Color.White.copy(alpha = 0.12f),
            contentColor = Color.White
        ),
        content = {
            Icon(
                painterResource(R.drawable.ic_heart), null, modifier = Modifier.size(16.dp)
            )
        },
    )
}

@Preview
@Composable
private fun EpisodeLikeButtonPreview() {
    // Wrapping in AppTheme lets MaterialTheme.shapes.small resolve to the app's shape for the
    // preview.
    AppTheme(darkTheme = true) {
        EpisodeLikeButton()
    }
}
