/*
 * Draws a compact toggle button for liking a comment, showing the count beside a filled or empty
 * like icon and swapping them for a progress indicator while toggling is true. The caller owns all
 * state: count, liked and toggling come in as parameters, and a tap only calls onClick, so the
 * look changes only when the caller recomposes with new values. Two previews render the unliked
 * and liked looks.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import theme.AppTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.AnimatedCircularProgressIndicator
import androidx.compose.foundation.shape.CornerSize

/**
 * The new checked value from OutlinedIconToggleButton is dropped, so the caller must flip liked
 * itself in response to onClick.
 */
@Composable
fun CommentLikeButton(
    count: Int,
    modifier: Modifier = Modifier,
    liked: Boolean = false,
    toggling: Boolean = false,
    onClick: () -> Unit,
) {
    val buttonModifier = modifier
        .width(65.dp)
        .height(38.dp)

    // Only the start corners stay rounded
    val shape = MaterialTheme.shapes.small.copy(
        topEnd = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp),
    )
    // Only the liked state gets a 1 dp green outline; with null the unliked button draws no
    // border.
    val border = if (liked) {
        BorderStroke(width = 1.dp, color = colorResource(R.color.new_detail_green))
    } else {
        null
    }
    // Unliked uses a translucent black fill at 12% alpha over whatever lies behind it. Liked
    // switches to the themed fill and green content, because liked is passed as checked.
    val colors = IconButtonDefaults.outlinedIconToggleButtonColors(
        containerColor = Color.Black.copy(alpha = 0.12f),
        contentColor = colorResource(id = R.color.new_detail_text_primary),
        checkedContainerColor = colorResource(id = R.color.new_detail_button_background_color),
        checkedContentColor = colorResource(id = R.color.new_detail_green),
    )
    OutlinedIconToggleButton(
        modifier = buttonModifier,
        checked = liked,
        onCheckedChange = { onClick() },
        shape = shape,
        colors = colors,
        border = border,
    ) {
        // Zero-length exit hides the count and icon at once when toggling starts; the 500 ms enter
        // fades them back once toggling clears.
        AnimatedVisibility(
            visible = !toggling,
            enter = fadeIn(keyframes { this.durationMillis = 500 }),
            exit = fadeOut(keyframes { this.durationMillis = 0 })
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = count.toString(),
                    style = MaterialTheme.typography.labelLarge
                )
                Icon(
                    painter = painterResource(
                        if (liked) R.drawable.ic_like_filled else R.drawable.ic_like_empty
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
            }
        }

        // Shares the content slot with the row, so while toggling the spinner takes the place of
        // the hidden count.
        AnimatedCircularProgressIndicator(visible = toggling)
    }
}

/**
 * Uses the defaults liked = false and toggling = false.
 */
@PreviewLightDark
@Composable
private fun CommentLikeButtonPreview() {
    AppTheme {
        CommentLikeButton(
            onClick = {},
            count = 12,
        )
    }
}

/**
 * Only liked differs from the first preview, so the green border and filled icon can be compared
 * side by side.
 */
@PreviewLightDark
@Composable
private fun CommentLikeButtonLikedPreview() {
    AppTheme {
        CommentLikeButton(
            onClick = {},
            count = 12,
            liked = true
        )
    }
}
