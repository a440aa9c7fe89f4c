/*
 * Shows a small circular progress spinner that appears at once when visible becomes true and fades
 * out when it becomes false.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun AnimatedCircularProgressIndicator(
    visible: Boolean,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = keyframes {
            // A zero duration makes the enter fade instant, so the spinner pops in with no visible
            // fade.
            durationMillis = 0
        }),
        exit = fadeOut(
            animationSpec = keyframes {
                // Hiding takes 300 ms, so the spinner stays briefly after visible goes false.
                durationMillis = 300
            },
        )
    ) {
        // The caller's modifier applies to the visibility wrapper, while the indicator itself is
        // always 20 dp with a 2 dp stroke.
        CircularProgressIndicator(
            modifier = Modifier
                .size(20.dp),
            color = color,
            strokeWidth = 2.dp
        )
    }
}

@Preview
@Composable
private fun TogglingCircularProgressIndicatorPreview() {
    AppTheme {
        AnimatedCircularProgressIndicator(
            visible = false,
            color = Color.Red
        )
    }
}
