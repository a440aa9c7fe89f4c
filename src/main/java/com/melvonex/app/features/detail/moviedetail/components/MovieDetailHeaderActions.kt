/*
 * Renders the action area of a movie detail header: an optional play button on top, then a row of
 * equal-width like, dislike, bookmark and download buttons. The buttons hold no state and do no
 * work themselves; each click or long click is turned into a ScreenEvent and passed to the single
 * onEvent callback. What appears, and in which state, depends only on the parameters of each
 * recomposition. The preview functions render it inside AppTheme with different parameter mixes,
 * and each En-suffixed preview passes the same arguments as its counterpart.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import detail.ScreenEvent
import com.melvonex.app.features.detail.moviedetail.components.button.BookmarkButton
import com.melvonex.app.features.detail.moviedetail.components.button.DownloadButton
import com.melvonex.app.features.detail.moviedetail.components.button.PlayButton
import com.melvonex.app.features.detail.moviedetail.components.button.ThumbsDownButton
import com.melvonex.app.features.detail.moviedetail.components.button.ThumbsUpButton
import app.ui.model.UiLikeState
import app.ui.model.UiWatchAction
import reaction.UserReaction
import theme.AppTheme
import preview.AppPreview

/**
 * Baseline case with the like buttons shown, zero counts and no reaction, so neither thumb button
 * gets a true flag.
 */
@AppPreview
@Composable
fun HeaderActionsPreview() {
    AppTheme {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Watch,
            likeState = UiLikeState(dislikeCount = 0, likeCount = 0, UserReaction.NONE),
            showLikeButtons = true,
            isBookmarked = false,
            isBookmarkEnabled = true,
            showDownloadButton = true,
        )
    }
}

@AppPreview
@Composable
fun HeaderActionsPreviewEn() {
    AppTheme {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Watch,
            likeState = UiLikeState(dislikeCount = 0, likeCount = 0, UserReaction.NONE),
            showLikeButtons = true,
            isBookmarked = false,
            isBookmarkEnabled = true,
            showDownloadButton = true,
        )
    }
}

/**
 * The reaction is LIKED, so only the thumbs-up button gets isLiked true. The counts 3 and 2 are
 * never passed on by MovieDetailHeaderActions, so they do not change the preview.
 */
@AppPreview
@Composable
fun HeaderLikedPreview() {
    AppTheme {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Watch,
            likeState = UiLikeState(dislikeCount = 2, likeCount = 3, userReaction = UserReaction.LIKED),
            showLikeButtons = true,
            isBookmarked = false,
            isBookmarkEnabled = true,
            showDownloadButton = true,
        )
    }
}

@AppPreview
@Composable
fun HeaderLikedPreviewEn() {
    AppTheme {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Watch,
            likeState = UiLikeState(dislikeCount = 2, likeCount = 3, userReaction = UserReaction.LIKED),
            showLikeButtons = true,
            isBookmarked = false,
            isBookmarkEnabled = true,
            showDownloadButton = true,
        )
    }
}

/**
 * With showLikeButtons false, the null likeState is never read. The row shows just the disabled
 * bookmark and the download button, at half width each.
 */
@AppPreview
@Composable
fun HeaderNotLikedPreview() {
    AppTheme {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Download,
            likeState = null,
            showLikeButtons = false,
            isBookmarked = false,
            isBookmarkEnabled = false,
            showDownloadButton = true,
        )
    }
}

@AppPreview
@Composable
fun HeaderNotLikedPreviewEn() {
    AppTheme {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Download,
            likeState = null,
            showLikeButtons = false,
            isBookmarked = false,
            isBookmarkEnabled = false,
            showDownloadButton = true,
        )
    }
}

@AppPreview
@Composable
fun HeaderBookmarkedPreview() {
    AppTheme {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Download,
            likeState = null,
            showLikeButtons = false,
            isBookmarked = true,
            isBookmarkEnabled = false,
            showDownloadButton = true,
        )
    }
}

@AppPreview
@Composable
fun HeaderBookmarkedPreviewEn() {
    AppTheme {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Download,
            likeState = null,
            showLikeButtons = false,
            isBookmarked = true,
            isBookmarkEnabled = false,
            showDownloadButton = true,
        )
    }
}

/**
 * This preview leaves likeState and isBookmarkEnabled at their defaults, so the bookmark is drawn
 * bookmarked but with isEnabled false.
 */
@AppPreview
@Composable
fun HeaderNoLikePreview() {
    AppTheme{
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Download,
            showLikeButtons = false,
            isBookmarked = true,
            showDownloadButton = true,
        )
    }
}

@AppPreview
@Composable
fun HeaderNoLikePreviewEn() {
    AppTheme(){
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Download,
            showLikeButtons = false,
            isBookmarked = true,
            showDownloadButton = true,
        )
    }
}

/**
 * Like and download are both hidden, so the bookmark is the only weighted child of the row and
 * takes its whole width.
 */
@AppPreview
@Composable
fun HeaderNoLikeNoDownloadPreview() {
    AppTheme {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Watch,
            showLikeButtons = false,
            isBookmarked = true,
            showDownloadButton = false,
        )
    }
}

@AppPreview
@Composable
fun HeaderNoLikeNoDownloadPreviewEn() {
    AppTheme {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Watch,
            showLikeButtons = false,
            isBookmarked = true,
            showDownloadButton = false,
        )
    }
}

@AppPreview
@Composable
fun HeaderNotShowDownloadActionPreview() {
    AppTheme() {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Watch,
            likeState = null,
            showLikeButtons = false,
            isBookmarked = true,
            isBookmarkEnabled = false,
            showDownloadButton = false,
        )
    }
}

@AppPreview
@Composable
fun HeaderNotShowDownloadActionPreviewEn() {
    AppTheme() {
        MovieDetailHeaderActions(
            watchAction = UiWatchAction.Watch,
            likeState = null,
            showLikeButtons = false,
            isBookmarked = true,
            isBookmarkEnabled = false,
            showDownloadButton = false,
        )
    }
}

/**
 * Every parameter has a default, so callers pass only what differs, and onEvent defaults to a
 * no-op. Each row button carries weight(1f), so the visible buttons split the width evenly. With
 * all four shown, each gets a quarter of the width left after three 12.dp gaps. With the like
 * buttons hidden, bookmark and download get half each.
 */
@Composable
fun MovieDetailHeaderActions(
    modifier: Modifier = Modifier,
    onEvent: (ScreenEvent) -> Unit = {},
    watchAction: UiWatchAction? = null,
    likeState: UiLikeState? = null,
    showLikeButtons: Boolean = false,
    isBookmarked: Boolean = false,
    isBookmarkEnabled: Boolean = false,
    showDownloadButton: Boolean = false,
) {
    // fillMaxWidth is applied before padding, so the buttons sit 16.dp inside the full available
    // width on every side.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // A null watchAction drops the play button entirely, but the row below keeps its 16.dp top
        // padding.
        watchAction?.let {
            PlayButton(
                onClick = { onEvent(ScreenEvent.OnPlayClicked) },
                onLongClick = { onEvent(ScreenEvent.OnPlayLongClicked) },
                uiWatchAction = it
            )
        }

        // spacedBy puts 12.dp only between children, so hiding a button also removes one gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (showLikeButtons) {
                // A null likeState makes both isLiked and isDisliked false, the same as a NONE
                // reaction, so both buttons look neutral.
                val isLiked = likeState?.userReaction == UserReaction.LIKED

                ThumbsUpButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("testTag_like_button"),
                    isLiked = isLiked,
                    onClick = { onEvent(ScreenEvent.OnLikeMovieClick) },
                )
                // Both flags come from the same single reaction value, so at most one of the two
                // buttons can be true.
                val isDisliked = likeState?.userReaction == UserReaction.DISLIKED
                ThumbsDownButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("testTag_dislike_button"),
                    isDisliked = isDisliked,
                    onClick = { onEvent(ScreenEvent.OnDislikeMovieClick) },
                )
            }
            // The bookmark is the only button always present in the row. isBookmarkEnabled is
            // passed through unchanged as isEnabled, and how it acts is decided inside
            // BookmarkButton.
            BookmarkButton(
                modifier = Modifier
                    .weight(1f)
                    .testTag("testTag_bookmark_button"),
                isBookmarked = isBookmarked,
                isEnabled = isBookmarkEnabled,
                onClick = { onEvent(ScreenEvent.ToggleBookmark) }
            )
            // The download button is the only row button with a long-click event. Its testTag,
            // like the others, is how UI tests look the button up, so renaming a tag changes what
            // those lookups find.
            if (showDownloadButton) {
                DownloadButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("testTag_download_button"),
                    onClick = { onEvent(ScreenEvent.OnDownloadMovieClick) },
                    onLongClick = { onEvent(ScreenEvent.OnDownloadMovieLongClick) },
                )
            }
        }
    }
}
