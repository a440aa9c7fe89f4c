/*
 * Draws a 32dp square play button whose container colour comes from a colour resource, and passes
 * taps straight to the caller's onPlayClicked callback. The play drawable is stretched to fill the
 * whole button, and the preview renders it inside the dark app theme.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

/**
 * onPlayClicked has no default and comes last, so callers must supply it and can pass it as a
 * trailing lambda while leaving modifier at its default.
 */
@Composable
fun EpisodePlayButton(
    modifier: Modifier = Modifier,
    onPlayClicked: () -> Unit,
) {
    // The icon uses fillMaxSize instead of a fixed size, so the drawable scales to the button's
    // full 32dp area, or to whatever size a caller's modifier imposes.
    FilledIconButton(
        onClick = onPlayClicked,
        modifier = modifier
            .size(32.dp)
            .testTag("testTag_EpisodePlayButton"),
        shape = MaterialTheme.shapes.small,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = colorResource(R.color.new_detail_green),
            contentColor = Color.White
        ),
        content = {
            Icon(
                painterResource(R.drawable.ic_episode_play),
                null,
                modifier = Modifier.fillMaxSize()
            )
        },
    )
}

@Composable
@Preview
private fun EpisodePlayButtonPreview() {
    AppTheme(darkTheme = true) {
        // The preview only renders the button, so an empty callback is enough.
        EpisodePlayButton(onPlayClicked = {})
    }
}
