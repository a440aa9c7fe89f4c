/*
 * Draws a thumbs-down toggle for the movie detail screen. ThumbsDownButton turns the caller's
 * checked flag into a DislikeState, DislikeView maps that state onto an outlined icon toggle
 * button, and DislikedView picks the filled or empty icon inside it. The button never flips its
 * own state: a tap only calls onDislikeClick, so the look changes only when the caller passes a
 * new checked value.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import theme.AppTheme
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

@Composable
private fun DislikeView(
    state: DislikeState,
    shape: Shape,
    onDislikeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only Disliked turns the toggle on, which raises the container from 0.12 to 0.25 black alpha.
    val checked = state == DislikeState.Disliked
    OutlinedIconToggleButton(
        checked = checked,
        onCheckedChange = { onDislikeClick() },
        modifier = modifier
            .width(60.dp)
            .height(45.dp)
            .testTag("testTag_dislike_button"),
        shape = shape,
        colors = IconButtonDefaults.outlinedIconToggleButtonColors(
            containerColor = Color.Black.copy(alpha = 0.12f),
            contentColor = colorResource(id = R.color.new_detail_text_primary),
            disabledContainerColor = Color.Black.copy(alpha = 0.12f),
            checkedContainerColor = Color.Black.copy(alpha = 0.25f),
            checkedContentColor = colorResource(id = R.color.new_detail_text_primary),
        ),
        border = null,
    ) {
        when (state) {
            DislikeState.Disliked -> DislikedView(disliked = true)

            DislikeState.NotDisliked -> DislikedView(disliked = false)
        }
    }
}

@Composable
private fun DislikedView(
    disliked: Boolean,
) {
    // Both icons share one test tag, so tests can tell them apart only by content description
    // ("Disliked Icon" or "Not Disliked Icon").
    Icon(
        painter =
            painterResource(
                if (disliked) R.drawable.ic_dislike_filled else R.drawable.ic_dislike_empty,
            ),
        contentDescription = if (disliked) "Disliked Icon" else "Not Disliked Icon",
        modifier = Modifier
            .size(20.dp)
            .testTag("testTag_dislike_icon"),
    )
}

@Preview
@Composable
private fun MovieDetailHeaderDislikeButtonDislikedPreview() {
    // These previews render only the icon, without the toggle button around it.
    AppTheme {
        DislikedView(
            true,
        )
    }
}

@Preview
@Composable
private fun MovieDetailHeaderDislikeButtonPreview() {
    AppTheme {
        DislikedView(
            false,
        )
    }
}

@Composable
fun ThumbsDownButton(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    checked: Boolean = false,
    onDislikeClick: () -> Unit,
) {
    // Keyed on checked, so the remembered state is rebuilt whenever the caller's flag changes,
    // e.g. false to true gives Disliked on the next recomposition; nothing here writes to it.
    val dislikeState by remember(checked) {
        mutableStateOf(
            if (checked) DislikeState.Disliked else DislikeState.NotDisliked,
        )
    }
    DislikeView(
        state = dislikeState,
        shape = shape,
        onDislikeClick = onDislikeClick,
        modifier = modifier,
    )
}
