/*
 * Draws a dark overlay that fades from fully transparent at the top to fully opaque at the bottom,
 * filling the full height and 70% of the available width.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/**
 * Each stop keeps the same RGB and changes only alpha, with small steps near the top and larger
 * ones lower down, so the fade starts gently; at 0.394 the alpha is 0x7f, about half.
 */
val verticalGradientBrush: Brush = Brush.verticalGradient(
    colorStops = *arrayOf(
        0.0000f to Color(0x00151515),
        0.0003f to Color(0x00151515),
        0.0024f to Color(0x01151515),
        0.0080f to Color(0x04151515),
        0.0190f to Color(0x08151515),
        0.0370f to Color(0x10151515),
        0.0640f to Color(0x19151515),
        0.1020f to Color(0x27151515),
        0.1520f to Color(0x3a151515),
        0.2160f to Color(0x4e151515),
        0.2960f to Color(0x64151515),
        0.3940f to Color(0x7f151515),
        0.5120f to Color(0xa3151515),
        0.6510f to Color(0xb5151515),
        0.8130f to Color(0xd0151515),
        1.0000f to Color(0xff151515)
    ),
)

@Composable
fun VerticalGradientBox(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .testTag("testTag_verticalGradient_box")
            .fillMaxWidth(0.7f)
            .fillMaxHeight()
            .drawBehind {
                // With no size given, drawRect covers the whole box, so the 0 to 1 stops span its
                // full height.
                drawRect(brush = verticalGradientBrush)
            }
    )
}
