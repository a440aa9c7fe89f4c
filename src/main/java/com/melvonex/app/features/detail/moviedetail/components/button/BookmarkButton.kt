/*
 * Draws a round bookmark button for the movie detail screen in one of three looks: a bookmarked
 * icon, a not-bookmarked icon, or a progress spinner. BookmarkButton folds its two flags into a
 * single BookmarkState. BookmarkView turns that state into button colours and the enabled flag,
 * and the two inner views draw the icon or the spinner. Clicks go straight to the caller's
 * callback, and the button keeps no bookmark state of its own.
 */
package com.melvonex.app.features.detail.moviedetail.components.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.AnimatedCircularProgressIndicator
import theme.AppTheme

/**
 * Tests find the icon by this prefix plus "=true" or "=false", so renaming it changes every icon
 * tag.
 */
internal const val BOOKMARK_BUTTON_ICON_TEST_TAG = "testTag_bookmark_icon_isBookmarked"

@Composable
fun BookmarkButton(
    modifier: Modifier = Modifier,
    isBookmarked: Boolean = false,
    isToggling: Boolean = false,
    onClicked: () -> Unit,
) {
    // Keyed on both flags, so the state is rebuilt whenever either input changes and the caller's
    // flags stay the only source of truth.
    val state by remember(isBookmarked, isToggling) {
        mutableStateOf(
            when {
                // Toggling is checked first, so isToggling = true with isBookmarked = true still
                // shows the spinner rather than the bookmarked icon.
                isToggling -> BookmarkState.Toggling
                isBookmarked -> BookmarkState.Bookmarked
                else -> BookmarkState.NotBookmarked
            },
        )
    }
    BookmarkView(
        modifier = modifier,
        state = state,
        onClicked = onClicked,
    )
}

@Composable
private fun BookmarkView(
    state: BookmarkState,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedIconButton(
        modifier = modifier
            .size(45.dp)
            .testTag("testTag_bookmark_button"),
        shape = MaterialTheme.shapes.extraLarge,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = Color.White.copy(
                alpha = if (state == BookmarkState.Bookmarked) 0.25f else 0.12f,
            ),
            contentColor = colorResource(R.color.new_detail_text_primary),
            disabledContainerColor = Color.White.copy(alpha = 0.12f),
        ),
        enabled = state != BookmarkState.Toggling,
        border = null,
        onClick = onClicked,
    ) {
        when (state) {
            BookmarkState.Bookmarked -> BookmarkedView(isBookmarked = true)
            BookmarkState.NotBookmarked -> BookmarkedView(isBookmarked = false)
            BookmarkState.Toggling -> TogglingView()
        }
    }
}

@Composable
private fun BookmarkedView(isBookmarked: Boolean) {
    Icon(
        modifier = Modifier
            .size(24.dp)
            .testTag("$BOOKMARK_BUTTON_ICON_TEST_TAG=$isBookmarked"),
        painter = painterResource(
            if (isBookmarked) {
                R.drawable.ic_bookmarked_24
            } else {
                R.drawable.ic_bookmark_24
            },
        ),
        contentDescription = null,
    )
}

@Composable
private fun TogglingView() {
    // Passed visible = true because BookmarkView calls this view only in the toggling state.
    AnimatedCircularProgressIndicator(
        visible = true,
        modifier = Modifier.testTag("testTag_bookmark_progress"),
    )
}

/**
 * The previews cover only the idle states; neither one sets isToggling.
 */
@Preview
@Composable
private fun BookmarkButtonPreview() {
    AppTheme {
        BookmarkButton(
            isBookmarked = false,
            onClicked = {},
        )
    }
}

@Preview
@Composable
private fun BookmarkButtonBookmarkedPreview() {
    AppTheme {
        BookmarkButton(
            isBookmarked = true,
            onClicked = {},
        )
    }
}
