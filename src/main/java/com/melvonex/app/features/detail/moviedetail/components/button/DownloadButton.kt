/*
 * Renders the movie download button and tells a tap from a long press by watching its press
 * interactions rather than using the button's own click handler. One MutableInteractionSource is
 * handed to the Button, and a LaunchedEffect collects its events. Each Press starts a wait of the
 * long-press timeout. If the Release arrives first, collectLatest cancels the wait and only the
 * click callback runs. If the wait finishes, the long-click callback runs and the later Release is
 * ignored.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DownloadButton(
    onDownloadMovieClick: () -> Unit,
    onDownloadMovieLongClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same source lives across recompositions; the effect is keyed on it, so a
    // new instance would restart the collector.
    val interactionSource = remember { MutableInteractionSource() }
    // If the platform timeout is 400 ms, a 300 ms press fires only the click and a 500 ms hold
    // fires only the long click.
    val viewConfiguration = LocalViewConfiguration.current
    // The effect outlives recompositions, so it calls the latest callbacks through these.
    val onClick by rememberUpdatedState(onDownloadMovieClick)
    val onLongClick by rememberUpdatedState(onDownloadMovieLongClick)
    LaunchedEffect(key1 = interactionSource) {
        // Kept inside the effect so one value is shared across all events from a single
        // collection.
        var isLongClick = false

        // A press held past the long-press timeout fires the long click; a release before it fires the click.
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    // Reset on every new press, so an earlier long press cannot suppress this tap.
                    isLongClick = false
                    // collectLatest cancels this suspended wait when the next event is emitted. A
                    // PressInteraction.Cancel also cancels it and matches no branch, so neither
                    // callback runs.
                    delay(viewConfiguration.longPressTimeoutMillis)
                    isLongClick = true
                    onLongClick()
                }

                is PressInteraction.Release -> {
                    // True only when the wait above finished and the long click already fired.
                    if (!isLongClick) {
                        onClick()
                    }
                }
            }
        }
    }
    // The click lambda is empty because the effect above dispatches both callbacks; the Button
    // still reports presses through the shared interactionSource.
    Button(
        onClick = {},
        shape = MaterialTheme.shapes.small,
        interactionSource = interactionSource,
        modifier = modifier
            .height(45.dp)
            .testTag("testTag_download_button"),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Black.copy(alpha = 0.12f),
            contentColor = colorResource(id = R.color.new_detail_text_primary)
        )
    ) {
        // Has a null description; the Text beside it supplies the label.
        Icon(
            imageVector = Icons.Rounded.Download,
            contentDescription = null,
            modifier = Modifier
                .testTag("testTag_icon")
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text( text = stringResource(id = R.string.download_movie))
    }
}
@Preview
@Composable
private fun DownloadButtonPreview() {
    AppTheme {
        DownloadButton(
            onDownloadMovieClick = {},
            onDownloadMovieLongClick = {}
        )
    }
}
