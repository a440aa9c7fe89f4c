/*
 * Renders a full-width play button and tells a short press apart from a long press. Its label,
 * optional icon and colours come from a UiWatchAction. The Button writes press events into a
 * shared MutableInteractionSource, and an effect that collects that source decides which callback
 * runs. Colour strings go through parseColor, with fallbacks when a colour is null. Three previews
 * show the button with and without an icon and colours.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.melvonex.app.R
import coil.compose.AsyncImage
import app.ui.model.UiWatchAction
import theme.AppTheme
import colors.parseColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
fun PlayButton(
    onPlayClicked: () -> Unit,
    onPlayLongClicked: () -> Unit,
    watchAction: UiWatchAction,
    modifier: Modifier = Modifier,
) {
    val text = watchAction.text
    val iconUrl = watchAction.iconUrl
    val backgroundColor = watchAction.backgroundColor
    val textColor = watchAction.textColor


    // Remembered so the same source survives recomposition. The Button writes press events into it
    // and the effect below reads them, so both must use this one instance.
    val interactionSource = remember { MutableInteractionSource() }
    val viewConfiguration = LocalViewConfiguration.current

    // Keyed on the source, so the collector starts once and restarts only if the source changes.
    LaunchedEffect(interactionSource) {
        // Declared outside the collector so that it lasts for the whole collection and the Release
        // branch can see what the latest Press branch set.
        var isLongClick = false
        // collectLatest cancels the handler still running for the previous interaction when a new
        // one arrives. For example, with a 500 ms timeout, a release at 200 ms cancels the pending
        // delay, isLongClick stays false and onPlayClicked runs. A release at 700 ms comes after
        // onPlayLongClicked has run and isLongClick is true, so no short click follows.
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    // Reset on every press so that an earlier long press does not suppress the
                    // next short click.
                    isLongClick = false
                    // Only a hold that lasts past the timeout reaches the lines below. A Cancel
                    // interaction also interrupts this delay and, because it falls to the else
                    // branch, fires neither callback.
                    delay(viewConfiguration.longPressTimeoutMillis)
                    isLongClick = true
                    onPlayLongClicked()
                }

                is PressInteraction.Release -> {
                    if (!isLongClick) {
                        onPlayClicked()
                    }
                }

                else -> {}
            }
        }
    }

    Button(
        onClick = {}, // clicks are handled through interactionSource to support long click
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .testTag("testTag_play_button"),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor?.let {
                // A null background falls back to Color.Unspecified, and a null text colour falls
                // back to the secondary detail text colour resource.
                it.parseColor()
            }?.let { Color(it.toInt()) } ?: Color.Unspecified,
            contentColor = textColor?.let {
                it.parseColor()
            }?.let { Color(it.toInt()) } ?: colorResource(id = R.color.new_detail_text_secondary),
        ),
        interactionSource = interactionSource,
    ) {
        // The icon is drawn only for a non-empty URL.
        if (!iconUrl.isNullOrEmpty()) {
            AsyncImage(
                model = iconUrl,
                contentDescription = text,
                modifier = Modifier
                    .size(16.dp),
                placeholder = if (LocalInspectionMode.current) {
                    // This drawable is the placeholder only in inspection mode, such as previews.
                    // At runtime no placeholder is drawn while the image loads.
                    painterResource(id = R.drawable.ic_play_24)
                } else {
                    null
                },
                colorFilter = ColorFilter.tint(
                    textColor?.parseColor()?.let { Color(it) } ?: colorResource(id = R.color.new_detail_text_secondary)
                )
            )
        }
        // The 4 dp start padding applies even when no icon is drawn.
        Text(
            text = text,
            style = MaterialTheme.typography.labelLarge
                .copy(fontWeight = FontWeight(700)),
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}

@Preview
@Composable
private fun PlayButtonPreview() {
    AppTheme {
        // These callbacks throw if invoked. They only fill the required parameters.
        PlayButton(
            onPlayClicked = { throw NotImplementedError() },
            onPlayLongClicked = { throw NotImplementedError() },
            watchAction = UiWatchAction(
                text = "دانلود",
                iconUrl = null,
            )
        )
    }
}

@Preview
@Composable
fun PlayButtonWithIconPreview() {
    AppTheme {
        // Gives an icon URL and both colour strings, so it exercises the icon and colour-parsing
        // branches that the first preview skips.
        PlayButton(
            modifier = Modifier,
            onPlayClicked = { throw NotImplementedError() },
            onPlayLongClicked = { throw NotImplementedError() },
            watchAction = UiWatchAction(
                text = "پخش کن",
                isForbidden = false,
                iconUrl = "https://cdn.example/menu/download.png",
                backgroundColor = "rgb(74,144,226)",
                textColor = "rgb(250,250,250)"
            )
        )
    }
}

@Preview
@Composable
fun PlayButtonWithIconLtrPreview() {
    AppTheme {
        PlayButton(
            modifier = Modifier,
            onPlayClicked = { throw NotImplementedError() },
            onPlayLongClicked = { throw NotImplementedError() },
            watchAction = UiWatchAction(
                text = "پخش کن",
                isForbidden = false,
                iconUrl = "https://cdn.example/menu/download.png",
                backgroundColor = "rgb(74,144,226)",
                textColor = "rgb(250,250,250)"
            )
        )
    }
}
