/*
 * Draws a 32 dp filled icon button with the rounded download icon. It calls onDownloadMovieClick
 * directly on a tap and has no long-press handling. It uses the same translucent black container
 * as the other buttons and takes its content colour from R.color.new_detail_text_primary.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

@Composable
fun EpisodeDownloadButton(
    onDownloadMovieClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    
    // The caller's lambda is passed straight through as the click handler, so the Button's normal
    // click detection decides when it runs.
    FilledIconButton(
        onClick = onDownloadMovieClick,
        shape = MaterialTheme.shapes.medium,
        modifier = modifier
            .size(32.dp)
            .testTag("testTag_episode_download_button"),
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = Color.Black.copy(alpha = 0.12f),
            contentColor = colorResource(id = R.color.new_detail_text_primary)
        )
    ) {
        // padding(0.dp, 4.dp) means no horizontal inset and 4 dp above and below the icon.
        Icon(
            modifier = Modifier
                .padding(0.dp, 4.dp),
            imageVector = Icons.Rounded.Download,
            contentDescription = null
            )
    }
}

@Preview
@Composable
private fun EpisodeDownloadButtonPreview() {
    AppTheme {
        // The preview passes an empty lambda, so a tap in the preview does nothing.
        EpisodeDownloadButton(
            onDownloadMovieClick = {}
        )
    }
}
