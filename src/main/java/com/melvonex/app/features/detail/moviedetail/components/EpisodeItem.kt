/*
 * Shows one episode as a full-width clickable card. EpisodeItem wraps the private Content in a
 * Card, and a click on the card calls onClicked with the thumbnail. Content stacks the thumbnail
 * and title row, then either the rating and buttons row or the coming-soon row, depending on
 * isComingSoon, plus a watch-progress bar when the episode is marked watched. EpisodeItemScreen
 * turns an EpisodeUiState into a UiMovieThumbnail and maps each callback to an EpisodeItemEvent
 * sent through the state's single onClicked sink. The preview functions render the same card in
 * its plain, watched, dated and coming-soon variants.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.episode.ComingSoonRow
import com.melvonex.app.features.detail.moviedetail.components.episode.RateAndButtonsRow
import com.melvonex.app.features.detail.moviedetail.components.episode.ThumbnailAndTitleRow
import com.melvonex.app.features.detail.moviedetail.components.episode.WatchProgressIndicator
import episodeitem.EpisodeItemEvent
import detail.EpisodeUiState
import reaction.UserReaction
import screen.ScreenUi
import theme.BlueVodTheme
import app.detail.UiMovieThumbnail
import uimodel.hasAnyText
import uimodel.isComingSoon

/**
 * Fills the available width and forwards every argument except modifier to Content, so the
 * caller's modifier styles only the Card and not the inner column.
 */
@Composable
fun EpisodeItem(
    thumbnail: UiMovieThumbnail,
    onDislike: (String, String) -> Unit,
    onLike: (String, String) -> Unit,
    onClicked: (UiMovieThumbnail) -> Unit,
    isDebug: Boolean,
    onDownloadClicked: () -> Unit,
    modifier: Modifier = Modifier,
    likeStatus: UserReaction = UserReaction.NEUTRAL,
) {
    // Keyed on both thumbnail and onClicked, so the same lambda instance survives recompositions
    // and is rebuilt only when one of them changes. A fresh lambda on every pass would hand Card a
    // new onClick each time.
    val onClickedAction = remember(thumbnail, onClicked) { { onClicked(thumbnail) } }
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = onClickedAction,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.new_detail_button_background_color),
        ),
    ) {
        Content(
            thumbnail = thumbnail,
            onDislike = onDislike,
            onLike = onLike,
            onClicked = onClicked,
            isDebug = isDebug,
            onDownloadClicked = onDownloadClicked,
            likeStatus = likeStatus,
        )
    }
}

/**
 * Base case with no watched info, publish date or coming-soon info. Those fields take the
 * UiMovieThumbnail constructor defaults.
 */
@Preview
@Composable
fun EpisodeItemPreview(
    modifier: Modifier = Modifier,
) {
    BlueVodTheme(true) {
        EpisodeItem(
            thumbnail = UiMovieThumbnail(
                url = "url",
                id = "1",
                title = "\u0639\u0646\u0648\u0627\u0646",
                rateInfo = "1,658",
                rateAverage = "90",
            ),
            onDislike = { _, _ -> },
            onLike = { _, _ -> },
            onClicked = { },
            isDebug = true,
            onDownloadClicked = {},
            modifier = modifier,
        )
    }
}

/**
 * UserWatchedInfo(true, …, 90) sets isWatch, so Content adds the WatchProgressIndicator below the
 * rating row and passes it the percent, 90.
 */
@Preview
@Composable
fun EpisodeItemSeenPreview(
    modifier: Modifier = Modifier,
) {
    BlueVodTheme(true) {
        EpisodeItem(
            thumbnail = UiMovieThumbnail(
                url = "url",
                id = "1",
                title = "\u0639\u0646\u0648\u0627\u0646",
                rateInfo = "1,658",
                rateAverage = "90",
                userWatchedInfo = UiMovieThumbnail.UserWatchedInfo(
                    true,
                    "\u062f\u06cc\u062f\u0647 \u0634\u062f\u0647",
                    90,
                ),
            ),
            onDislike = { _, _ -> },
            onLike = { _, _ -> },
            onClicked = { },
            isDebug = true,
            onDownloadClicked = {},
            modifier = modifier,
        )
    }
}

/**
 * Adds publishDate, which Content passes as the fourth positional argument of RateAndButtonsRow.
 */
@Preview
@Composable
fun EpisodeItemReleasePreview(
    modifier: Modifier = Modifier,
) {
    BlueVodTheme(true) {
        EpisodeItem(
            thumbnail = UiMovieThumbnail(
                url = "url",
                id = "1",
                title = "\u0639\u0646\u0648\u0627\u0646",
                publishDate = "yesterday",
                rateInfo = "1,658",
                rateAverage = "90",
            ),
            onDislike = { _, _ -> },
            onLike = { _, _ -> },
            onClicked = { },
            isDebug = true,
            onDownloadClicked = {},
        )
    }
}

/**
 * Supplies comingSoonInfo and an empty rateInfo. comingSoonInfo is the value Content hands to
 * ComingSoonRow when isComingSoon holds.
 */
@Preview
@Composable
fun EpisodeItemComingSoonPreview(
    modifier: Modifier = Modifier,
) {
    BlueVodTheme(true) {
        EpisodeItem(
            thumbnail = UiMovieThumbnail(
                url = "url",
                id = "1",
                title = "\u0639\u0646\u0648\u0627\u0646",
                rateInfo = "",
                rateAverage = "90",
                comingSoonInfo = UiMovieThumbnail.ComingSoonInfo("coming soon"),
            ),
            onDislike = { _, _ -> },
            onLike = { _, _ -> },
            onClicked = { },
            isDebug = true,
            onDownloadClicked = {},
            modifier = modifier,
        )
    }
}

/**
 * This and the next three previews repeat the four cases above with a plain Latin-script title.
 */
@Preview
@Composable
fun EpisodeItemLtrPreview(
    modifier: Modifier = Modifier,
) {
    BlueVodTheme(true) {
        EpisodeItem(
            thumbnail = UiMovieThumbnail(
                url = "url",
                id = "1",
                title = "title",
                rateInfo = "1,658",
                rateAverage = "90",
            ),
            onDislike = { _, _ -> },
            onLike = { _, _ -> },
            onClicked = { },
            isDebug = true,
            onDownloadClicked = {},
            modifier = modifier,
        )
    }
}

@Preview
@Composable
fun EpisodeItemSeenLtrPreview(
    modifier: Modifier = Modifier,
) {
    BlueVodTheme(true) {
        EpisodeItem(
            thumbnail = UiMovieThumbnail(
                url = "url",
                id = "1",
                title = "title",
                rateInfo = "1,658",
                rateAverage = "90",
                userWatchedInfo = UiMovieThumbnail.UserWatchedInfo(true, "seen", 90),
            ),
            onDislike = { _, _ -> },
            onLike = { _, _ -> },
            onClicked = { },
            isDebug = true,
            onDownloadClicked = {},
            modifier = modifier,
        )
    }
}

@Preview
@Composable
fun EpisodeItemReleaseLtrPreview(
    modifier: Modifier = Modifier,
) {
    BlueVodTheme(true) {
        EpisodeItem(
            thumbnail = UiMovieThumbnail(
                url = "url",
                id = "1",
                title = "title",
                publishDate = "yesterday",
                rateInfo = "1,658",
                rateAverage = "90",
            ),
            onDislike = { _, _ -> },
            onLike = { _, _ -> },
            onClicked = { },
            isDebug = true,
            onDownloadClicked = {},
            modifier = modifier,
        )
    }
}

@Preview
@Composable
fun EpisodeItemComingSoonLtrPreview(
    modifier: Modifier = Modifier,
) {
    BlueVodTheme(true) {
        EpisodeItem(
            thumbnail = UiMovieThumbnail(
                url = "url",
                id = "1",
                title = "title",
                rateInfo = "",
                rateAverage = "90",
                comingSoonInfo = UiMovieThumbnail.ComingSoonInfo("coming soon"),
            ),
            onDislike = { _, _ -> },
            onLike = { _, _ -> },
            onClicked = { },
            isDebug = true,
            onDownloadClicked = {},
            modifier = modifier,
        )
    }
}

/**
 * Lays out the rows in a fixed top-to-bottom order. Each optional row brings its own 16dp spacer,
 * so the gap between visible rows stays 16dp whichever subset is shown.
 */
@Composable
private fun Content(
    thumbnail: UiMovieThumbnail,
    onDislike: (String, String) -> Unit,
    onLike: (String, String) -> Unit,
    onClicked: (UiMovieThumbnail) -> Unit,
    isDebug: Boolean,
    onDownloadClicked: () -> Unit,
    modifier: Modifier = Modifier,
    likeStatus: UserReaction = UserReaction.NEUTRAL,
) {
    // The 16dp padding sits inside the Card, so it also applies to the clickable area's content
    // edges.
    Column(
        modifier = modifier
            .padding(16.dp),
    ) {
        // Shown for every episode, whatever its state.
        ThumbnailAndTitleRow(
            thumbnail = thumbnail,
            isDebug = isDebug,
        )
        // Rating and action buttons only apply to released episodes
        if (!thumbnail.isComingSoon) {
            Spacer(Modifier.height(16.dp))
            // hasTrailer comes from hasAnyText. The trailer click calls onClicked with the same
            // thumbnail as a click on the card, so both lead to the same handler.
            RateAndButtonsRow(
                rateAverage = thumbnail.rateAverage,
                hasTrailer = thumbnail.hasAnyText,
                rateInfo = thumbnail.rateInfo,
                thumbnail.publishDate,
                onTrailerClicked = {
                    onClicked(thumbnail)
                },
                onDownloadClicked = onDownloadClicked,
                showDownloadButton = thumbnail.showDownloadButton,
            )
        }
        // Shows progress only when isWatch is true. A percent of 90, as in the watched preview,
        // goes straight to the indicator.
        if (thumbnail.userWatchedInfo.isWatch) {
            Spacer(Modifier.height(16.dp))
            WatchProgressIndicator(
                thumbnail.userWatchedInfo.percent,
            )
        }
        // Uses the opposite condition from the rating block above, so for any thumbnail exactly
        // one of the rating row and the coming-soon row appears.
        if (thumbnail.isComingSoon) {
            Spacer(Modifier.height(16.dp))
            ComingSoonRow(comingSoonInfo = thumbnail.comingSoonInfo)
        }
    }
}

/**
 * Adapts screen state to the card. Every user action becomes an EpisodeItemEvent on one callback
 * instead of separate lambdas.
 */
@ScreenUi
@Composable
fun EpisodeItemScreen(
    state: EpisodeUiState,
    modifier: Modifier = Modifier,
) {
    // This is the single event sink used by all four callbacks passed below.
    val onClicked = state.onClicked
    val thumbnail =
        state.run {
            // Copies the episode fields into a thumbnail. publishDate and comingSoonInfo are not
            // set, so they keep the constructor defaults. userWatchedInfo is rebuilt field by
            // field into UiMovieThumbnail's own nested type.
            UiMovieThumbnail(
                url = episode.url,
                id = episode.id,
                title = episode.title,
                showDownloadButton = episode.showDownloadButton,
                watchAvailability = episode.watchAvailability,
                rateInfo = episode.rateInfo,
                rateAverage = episode.rateAverage,
                userWatchedInfo =
                    UiMovieThumbnail.UserWatchedInfo(
                        episode.userWatchedInfo.isWatch,
                        episode.userWatchedInfo.text,
                        episode.userWatchedInfo.percent,
                    ),
            )
        }
    // The like and dislike lambdas ignore their two String arguments and emit only the event type.
    // likeStatus and isDebug are read directly from the episode, not from the built thumbnail.
    EpisodeItem(
        thumbnail = thumbnail,
        onDislike = { _, _ -> onClicked(EpisodeItemEvent.DislikeClicked) },
        onLike = { _, _ -> onClicked(EpisodeItemEvent.LikeClicked) },
        onClicked = { onClicked(EpisodeItemEvent.EpisodeClicked) },
        modifier = modifier,
        likeStatus = state.episode.likeStatus,
        isDebug = state.episode.isDebug,
        onDownloadClicked = {
            onClicked(EpisodeItemEvent.DownloadEpisodeClicked)
        },
    )
}
