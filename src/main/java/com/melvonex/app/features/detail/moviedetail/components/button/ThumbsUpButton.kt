/*
 * Draws the like toggle for the movie detail screen. ThumbsUpButton turns the caller's liked flag
 * into a LikeState. LikeView draws a fixed-size outlined toggle whose checked state and colors
 * follow that state, and LikedView picks the filled or empty icon. A tap only calls onLikeClick,
 * so the shown state changes only when the caller passes a new liked value.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import theme.AppTheme

@Composable
private fun LikeView(
    state: LikeState,
    shape: Shape,
    onLikeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // UI tests find the button through this tag, and through the separate tag on the icon inside
    // it.
    val buttonModifier = modifier
        .width(60.dp)
        .height(45.dp)
        .testTag("testTag_like_button")

    OutlinedIconToggleButton(
        checked = state == LikeState.Liked,
        onCheckedChange = { onLikeClick() },
        modifier = buttonModifier,
        shape = shape,
        colors = IconButtonDefaults.outlinedIconToggleButtonColors(
            containerColor = Color.White.copy(alpha = 0.12f),
            contentColor = colorResource(R.color.new_detail_text_primary),
            disabledContainerColor = Color.White.copy(alpha = 0.12f),
            checkedContainerColor = Color.White.copy(alpha = 0.25f),
            checkedContentColor = colorResource(R.color.new_detail_text_primary)
        ),
        border = null
    ) {
        when (state) {
            LikeState.Liked -> LikedView(isLiked = true)
            LikeState.NotLiked -> LikedView(isLiked = false)
        }
    }
}

@Composable
private fun LikedView(isLiked: Boolean) {
    // The icon and its content description both switch on isLiked, so accessibility text stays in
    // step with the drawn state.
    Icon(
        painter = painterResource(id = if (isLiked) R.drawable.ic_like_filled else R.drawable.ic_like_empty),
        contentDescription = if (isLiked) "Liked Icon" else "Not Liked Icon",
        modifier = Modifier
            .size(20.dp)
            .testTag("testTag_like_icon")
    )
}

@Composable
fun ThumbsUpButton(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    liked: Boolean = false,
    onLikeClick: () -> Unit
) {
    // Recreated whenever the incoming liked flag changes
    val likeState by remember(liked) {
        // Nothing writes to this state after it is created, so taps alone never flip the icon.
        mutableStateOf(
            if (liked) LikeState.Liked else LikeState.NotLiked
        )
    }

    LikeView(
        state = likeState,
        shape = shape,
        onLikeClick = onLikeClick,
        modifier = modifier
    )
}

@Preview
@Composable
private fun MovieDetailHeaderLikeButtonPreview() {
    // AppTheme lets the default MaterialTheme.shapes.small shape resolve as it would in the app.
    AppTheme {
        ThumbsUpButton(
            onLikeClick = {},
            liked = false
        )
    }
}

@Preview
@Composable
private fun MovieDetailHeaderLikeButtonLikedPreview() {
    AppTheme {
        ThumbsUpButton(
            onLikeClick = {},
            liked = true
        )
    }
}
