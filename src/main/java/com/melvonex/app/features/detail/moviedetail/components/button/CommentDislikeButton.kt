/*
 * Renders a compact toggle button for disliking a comment, showing the dislike count next to a
 * filled or outlined thumb icon. The caller owns all state: `disliked` drives the checked colours,
 * red border and icon, and `toggling` hides the count and icon while a request is in flight.
 * `AnimatedCircularProgressIndicator` is also passed `toggling`. The two previews render the idle
 * state and the disliked state inside `AppTheme`.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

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
import androidx.compose.foundation.shape.CornerSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.AnimatedCircularProgressIndicator

import theme.AppTheme

/**
 * Stateless: the caller must flip `disliked` and `toggling` in response to `onClick`, or the
 * button never changes.
 */
@Composable
fun CommentDislikeButton(
    count: Int,
    modifier: Modifier = Modifier,
    disliked: Boolean = false,
    toggling: Boolean = false,
    onClick: () -> Unit,
) {
    // Square off the start corners of the theme shape
    val shape =
        MaterialTheme.shapes.small.copy(
            topStart = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp),
        )
    // `checked` mirrors `disliked`, and `onCheckedChange` drops the proposed value and just calls
    // `onClick`, so a tap only asks the caller to toggle. The red 1dp border exists only when
    // `disliked` is true; otherwise `border` is null.
    OutlinedIconToggleButton(
        modifier =
            modifier
                .width(65.dp)
                .height(38.dp),
        shape = shape,
        colors =
            IconButtonDefaults.outlinedIconToggleButtonColors(
                containerColor = Color.White.copy(alpha = 0.12f),
                contentColor = colorResource(id = R.color.new_detail_text_primary),
                checkedContainerColor = colorResource(id = R.color.new_detail_button_background_color),
                checkedContentColor = colorResource(id = R.color.new_detail_red),
            ),
        border = disliked.takeIf { it }?.let { BorderStroke(1.dp, colorResource(id = R.color.new_detail_red)) },
        checked = disliked,
        onCheckedChange = { onClick() },
        content = {
            AnimatedVisibility(
                visible = !toggling,
                enter =
                    fadeIn(
                        animationSpec =
                            keyframes {
                                // When `toggling` returns to false, the count and icon fade back
                                // in over 500 ms.
                                durationMillis = 500
                            },
                    ),
                exit =
                    fadeOut(
                        animationSpec =
                            keyframes {
                                // A zero duration removes the count and icon instantly when
                                // `toggling` becomes true, so they never overlap the progress
                                // indicator.
                                durationMillis = 0
                            },
                    ),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The count is printed unformatted, so 89 shows as "89" and a negative value
                    // keeps its minus sign.
                    Text(
                        text = count.toString(),
                        style = MaterialTheme.typography.titleMedium,
                    )

                    // The icon has no content description, so screen readers get only the count
                    // text.
                    Icon(
                        painter = painterResource(if (disliked) R.drawable.ic_dislike_filled else R.drawable.ic_dislike_empty),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
            AnimatedCircularProgressIndicator(toggling)
        },
    )
}

/**
 * Shows the default state: five dislikes, not disliked, unchecked colours and no border.
 */
@Composable
@Preview(showBackground = true)
private fun CommentDislikeButtonPreview() {
    AppTheme {
        CommentDislikeButton(
            count = 5,
            disliked = false,
            toggling = false,
            onClick = {},
        )
    }
}

/**
 * Shows the checked state, with the red border and filled icon, at a two-digit count.
 */
@Composable
@Preview(showBackground = true)
private fun CommentDislikeButtonDislikedPreview() {
    AppTheme {
        CommentDislikeButton(
            count = 89,
            disliked = true,
            toggling = false,
            onClick = {},
        )
    }
}
