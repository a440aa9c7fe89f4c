/*
 * Draws a full-width button whose label comes from the comment_show_more string, set over a
 * vertical gradient that goes from transparent to opaque dark. The gradient is the Box background
 * and the button sits 80 dp below its top, so the fade is visible above the button and can cover
 * content drawn behind it. Taps go straight to onClick, and the component holds no state.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import theme.AppTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.melvonex.app.R

@Composable
fun CommentShowMoreButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Transparent-to-opaque gradient behind the button
    val gradientModifier = modifier
        .fillMaxWidth()
        .background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color(0x00151515),
                    Color(0x80151515),
                    Color(0xA3151515),
                    Color(0xE6151515),
                    Color(0xFF151515)
                )
            )
        )

    // Keeps the theme's small shape with all corners rounded, and draws a half-transparent black
    // outline.
    val shape = MaterialTheme.shapes.small
    val border = BorderStroke(width = 1.dp, color = Color.Black.copy(alpha = 0.5f))
    val colors = ButtonDefaults.buttonColors(
        containerColor = colorResource(id = R.color.new_detail_comment_button_background_color),
    )

    Box(
        modifier = gradientModifier
    ) {
        // The 80 dp top padding is what leaves room for the gradient above the button; 16 dp
        // insets on the sides keep it off the screen edges while it fills the rest of the width.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 80.dp, end = 16.dp, bottom = 16.dp),
            shape = shape,
            colors = colors,
            border = border,
        ) {
            // White at half alpha is fixed here and does not follow the theme's content colour.
            Text(
                text = stringResource(id = R.string.comment_show_more),
                color = Color.White.copy(alpha = 0.5f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun CommentShowMoreButtonPreview() {
    AppTheme(true) {
        CommentShowMoreButton(onClick = {})
    }
}
