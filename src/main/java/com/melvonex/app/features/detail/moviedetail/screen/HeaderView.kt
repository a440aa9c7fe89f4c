/*
 * Builds the movie detail header as a vertical column: a cover area that takes the remaining
 * height, then an optional tag row, an optional action row and an optional online cinema tag.
 * HeaderView mostly passes its inputs on to child composables. Only the action row receives
 * eventSink, so taps there leave the header as MovieDetailEvent values. Nullable and empty inputs
 * decide which sections appear; for example, a null metadata hides both the info box over the
 * cover and the action row. The previews render the full header and the trailer button with sample
 * data.
 */
package com.melvonex.app.features.detail.moviedetail.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.AnimatedCircularProgressIndicator
import com.melvonex.app.features.detail.moviedetail.components.MovieDetailHeaderActions
import com.melvonex.app.features.detail.moviedetail.components.MovieDetailHeaderInfoBox
import com.melvonex.app.features.detail.moviedetail.components.MovieDetailHeaderMetadataListRow
import com.melvonex.app.features.detail.moviedetail.components.OnlineCinemaTag
import com.melvonex.app.features.detail.moviedetail.components.image.MovieDetailCoverImage
import event.MovieDetailEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.ui.model.InfoItem
import app.ui.model.TopHeaderMetadata
import app.ui.model.UiBookmarkState
import app.ui.model.UiLikeState
import preview.AppPreview
import theme.AppTheme

/**
 * Stacks three layers in a Box in composition order, so later children draw on top: the cover
 * image filling the box, the metadata info box pinned to the bottom center, and a centered 50dp
 * progress indicator above both.
 */
@Composable
private fun CoverBox(coverUrl: String?, metadata: TopHeaderMetadata?, isLoading: Boolean, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        MovieDetailCoverImage(
            url = coverUrl,
            modifier = Modifier.fillMaxSize(),
        )
        // Without metadata only the image and the loading indicator remain in the cover.
        if (metadata != null) {
            MovieDetailHeaderInfoBox(
                metadata = metadata,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
        // Composed on every pass regardless of state, with isLoading passed as its visible flag
        // rather than used to add or remove it.
        AnimatedCircularProgressIndicator(
            visible = isLoading,
            modifier = Modifier
                .size(50.dp)
                .align(Alignment.Center)
                .testTag("testTag_loading_progressIndicator"),
            color = MaterialTheme.colorScheme.primary,
        )
    }
}

@Composable
fun HeaderView(
    metadata: TopHeaderMetadata?,
    tags: ImmutableList<InfoItem>,
    coverUrl: String?,
    onlineCinemaText: String?,
    onlineCinemaUrl: String?,
    eventSink: (MovieDetailEvent) -> Unit,
    bookmarkState: UiBookmarkState?,
    likeState: UiLikeState?,
    showTrailer: Boolean,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    // The background color comes from an app color resource, so it can differ between resource
    // configurations.
    val themeColor = colorResource(id = R.color.new_detail_background_color)
    // Keyed on themeColor, so a new draw lambda is created only when the resolved color changes;
    // otherwise drawBehind receives the same instance on each recomposition.
    val backgroundColor = remember<DrawScope.() -> Unit>(themeColor) {
        { drawRect(color = themeColor) }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind(backgroundColor)
            .testTag("testTag_mainContainer_headerView"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the cover whatever height is left after the other rows are measured. If
        // no tags, actions or cinema tag are shown, the cover takes the full height the caller's
        // modifier allows.
        CoverBox(
            coverUrl, metadata, isLoading, Modifier.fillMaxWidth().weight(1f),
        )
        // An empty list skips the row and its padding entirely, so there is no blank gap under the
        // cover.
        if (tags.isNotEmpty()) {
            MovieDetailHeaderMetadataListRow(
                tags = tags,
                modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 4.dp),
            )
        }
        // The action row needs metadata for watchAction and isRateEnable. A null bookmarkState
        // maps to isBookmarked = false and isBookmarkToggling = false, while likeState is passed
        // through even when null.
        if (metadata != null) {
            MovieDetailHeaderActions(
                eventSink = eventSink,
                watchAction = metadata.watchAction,
                likeState = likeState,
                canRate = metadata.isRateEnable,
                isBookmarked = bookmarkState?.isBookmarked ?: false,
                isBookmarkToggling = bookmarkState?.isToggling ?: false,
                showTrailer = showTrailer,
            )
        }
        // Shown only for non-null, non-empty text. The url is passed unchecked, so the tag can
        // appear with a null url.
        if (!onlineCinemaText.isNullOrEmpty()) {
            OnlineCinemaTag(
                url = onlineCinemaUrl,
                name = onlineCinemaText,
                modifier = Modifier.testTag("testTag_online_cinema")
            )
        }
    }
}

/**
 * Passes the first six arguments by position, in the same order as HeaderView's parameters, and
 * uses the first preview metadata value.
 */
@AppPreview
@Composable
private fun MovieDetailHeaderScreenPreview() {
    AppTheme {
        HeaderView(
            MovieDetailHeaderInfoBoxPreviewParams().values.first(),
            initialTags.toImmutableList(),
            previewMovieImage,
            "Sample Cinema",
            "https://cdn.worldvectorlogo.com/logos/netflix-1.svg",
            {},
            bookmarkState = UiBookmarkState(false),
            likeState = UiLikeState(isLiked = false),
            showTrailer = true,
            isLoading = false,
        )
    }
}

/**
 * Renders the trailer button alone with a click handler that does nothing.
 */
@AppPreview
@Composable
private fun TrailerButtonPreview() {
    AppTheme {
        TrailerButton(
            onClick = {
            },
        )
    }
}

/**
 * A text button for triggering a Trailer action.
 *
 * - Renders custom text (uppercase, small) without Material's fixed typography.
 * - Uses a translucent black container color and a white content color.
 * - Provides a content description for accessibility.
 *
 * @param onClick invoked when the button is clicked
 * @param modifier optional [Modifier] for the button
 */
@Suppress("unused")
@Composable
private fun TrailerButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The container color is black at half opacity, so the surface beneath the button shows
    // through it.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            containerColor = Color.Black.copy(alpha = 0.5f),
            contentColor = Color.White,
        ),
    ) {
        Text(
            text = "Coming Soon".uppercase(),
            maxLines = 1,
            textAlign = TextAlign.Center,
            fontSize = 10.sp,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .semantics { contentDescription = "Coming Soon Button" }
                .padding(horizontal = 6.dp, vertical = 4.dp),
        )
    }
}
