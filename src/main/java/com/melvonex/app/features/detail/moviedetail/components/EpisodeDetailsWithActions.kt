/*
 * Lays out one episode entry as a horizontal row: a 16:9 thumbnail on the left, with a play button
 * and a watch progress bar laid over its bottom edge, and an info column on the right with the
 * title, an optional download button and release/seen chips. The caller's details callback is
 * shared by the thumbnail and the title, so both open the same target. What is shown depends on
 * the episode's release status, its seen flag, whether its release date is empty, and the caller's
 * isDownloadable flag.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.button.EpisodeDownloadButton
import com.melvonex.app.features.detail.moviedetail.components.button.EpisodePlayButton
import com.melvonex.app.features.detail.moviedetail.components.chip.ReleaseChip
import com.melvonex.app.features.detail.moviedetail.components.chip.SeenChip
import com.melvonex.app.features.detail.moviedetail.components.episode.WatchProgressIndicator

/* ----------------------------------------------------------- *
 * Root row
 * ----------------------------------------------------------- */

@Composable
fun EpisodeDetailsWithActions(
    episode: EpisodeItem,
    onDownloadClick: () -> Unit,
    onDetailsClick: () -> Unit,
    isDownloadable: Boolean,
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The thumbnail has a fixed width, so the info column's weight gives it all the width left
    // over in this full-width row.
    Row(modifier.fillMaxWidth().wrapContentHeight()) {
        ThumbnailImage(
            episode = episode,
            onPlayClick = onPlayClick,
            onThumbnailClick = onDetailsClick
        )
        // EpisodeInfo is a RowScope extension, so it can only be called inside this Row, where it
        // gets access to weight.
        EpisodeInfo(
            episode = episode,
            isDownloadable = isDownloadable,
            onDownloadClick = onDownloadClick,
            onTitleClick = onDetailsClick
        )
    }
}

/* ----------------------------------------------------------- *
 * Info column (title / release / seen)
 * ----------------------------------------------------------- */
@Composable
private fun RowScope.EpisodeInfo(
    episode: EpisodeItem,
    isDownloadable: Boolean,
    onDownloadClick: () -> Unit,
    onTitleClick: () -> Unit
) {
    // The weight of 1f makes this column fill whatever space the 120dp thumbnail leaves. The start
    // padding keeps the text 12dp away from the image.
    Column(
        Modifier
            .padding(vertical = 2.dp)
            .padding(start = 12.dp)
            .wrapContentHeight()
            .weight(1f)
    ) {
        TitleAndDownload(
            episode = episode,
            isDownloadable = isDownloadable,
            onDownloadClick = onDownloadClick,
            onTitleClick = onTitleClick
        )

        Spacer(Modifier.height(4.dp))

        // When there is no release date and the episode is not seen, this emits nothing, but the
        // 4dp spacer above still takes up space.
        ReleaseAndSeenChip(episode = episode)
    }
}

/* ----------------------------------------------------------- *
 * Play button and watch progress (bottom of thumbnail)
 * ----------------------------------------------------------- */

@Composable
private fun BoxScope.PlayButtonAndProgressWatch(
    episode: EpisodeItem,
    onPlayClick: () -> Unit
) {
    // align(BottomStart) needs BoxScope, which places this column at the bottom of the thumbnail
    // Box, over the image.
    Column(
        Modifier
            .align (Alignment.BottomStart)
            .fillMaxWidth()
    ) {
        // Play button
        if (episode.status != ReleaseStatus.COMING_SOON) {
            // The play button is hidden only for COMING_SOON, and every other status shows it. The
            // spacer below is always added, so the progress bar stays at the same height.
            EpisodePlayButton(
                modifier = Modifier.padding(horizontal = 4.dp),
                onClick = onPlayClick
            )
        }
        // 4.dp spacer
        Spacer(Modifier.height(4.dp))

        // Watch progress indicator

        if (episode.watch.isSeen)
            // The progress bar appears only for seen episodes, and progress is passed through
            // unchanged.
            WatchProgressIndicator(progress = episode.watch.progress, modifier = Modifier)


    }
}

/* ----------------------------------------------------------- *
 * Release date & Seen chip (optional)
 * ----------------------------------------------------------- */
@Composable
private fun ReleaseAndSeenChip(episode: EpisodeItem) {
    // Each chip is decided on its own. For example, a release date of "" on a seen episode shows
    // only the seen chip.
    val showSeenChip = episode.watch.isSeen
    val showReleaseChip = episode.releaseDate.isNotEmpty()
    // The Row is created only when at least one chip is visible, so an episode with neither adds
    // no empty row.
    if (showSeenChip || showReleaseChip) {
        // When both chips are visible, the release chip comes first and the seen chip follows 16dp
        // after it.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            if (showReleaseChip)
                ReleaseChip(text = episode.releaseDate)
            if (showSeenChip)
                SeenChip(date = episode.watch.seenDate)
        }
    }
}

/* ----------------------------------------------------------- *
 * Thumbnail (+ play button)
 * ----------------------------------------------------------- */

@Composable
private fun ThumbnailImage(
    episode: EpisodeItem,
    onPlayClick: () -> Unit,
    onThumbnailClick: () -> Unit
) {
    // The composition local may hold nothing. Then the placeholder and error images below both
    // become null through the safe calls.
    val imagePlaceholder = LocalImagePlaceholder.current
    Box(
        modifier = Modifier
            .width(120.dp)
            .aspectRatio(16f / 9f),
    ) {
        // The image is cleared from the accessibility tree and has a null contentDescription.
        // Because clickable comes after clip, the touch ripple stays inside the rounded shape.
        NetworkImage(
            url = episode.imageUrl,
            modifier = Modifier
                .fillMaxSize()
                .clearAndSetSemantics { }
                .clip(MaterialTheme.shapes.small)
                .testTag("testTag_EpisodeItem_image")
                .clickable(onClick = onThumbnailClick),
            contentDescription = null,
            placeholder = imagePlaceholder?.drawable?.toImageSource(),
            error = imagePlaceholder?.drawable?.toImageSource(),
            contentScale = ContentScale.Crop,
        )
        // Declared after the image so it draws on top of it. PlayButtonAndProgressWatch needs the
        // enclosing BoxScope to align itself to the bottom.
        PlayButtonAndProgressWatch(
            episode = episode,
            onPlayClick = onPlayClick
        )
    }
}

/**
 * Shows a non-seen episode with a download button next to a seen episode without one, each at half
 * the width, so both chip and button states can be compared.
 */
@Preview
@Composable
private fun ThumbnailAndTitleRowPreview() {
    // The theme wrapper supplies MaterialTheme values, such as shapes and typography, that the
    // thumbnail and title read.
    MelvoNexTheme {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row {
                // Preview for a downloadable episode (shows download button)
                EpisodeDetailsWithActions(
                    episode = nonSeenEpisode,
                    isDownloadable = true,
                    onPlayClick = {},
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp),
                    onDetailsClick = {},
                    onDownloadClick = {}
                )
                // Preview for a non-downloadable episode (hides download button)
                EpisodeDetailsWithActions(
                    episode = seenEpisode,
                    isDownloadable = false, // Download button is hidden
                    onPlayClick = {},
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp),
                    onDetailsClick = {},
                    onDownloadClick = {}
                )
            }
            // A divider under the row shows how the entries look when stacked in a list.
            Divider(Modifier.padding(vertical = 4.dp))

        }
    }

}


/* ----------------------------------------------------------- *
 * Title  +  Download button row
 * ----------------------------------------------------------- */

@Composable
private fun TitleAndDownload(
    episode: EpisodeItem,
    isDownloadable: Boolean,
    onTitleClick: () -> Unit,
    onDownloadClick: () -> Unit
) {
    // Centering vertically keeps the download button level with the title whether it takes one
    // line or two.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The title takes all the width it can, so the download button keeps its own size at the
        // end. When isDownloadable is false, the title fills the whole row.
        TitleText(episode.title, onClick = onTitleClick)
        if (isDownloadable)
            EpisodeDownloadButton(onClick = onDownloadClick)
    }
}

/* ----------------------------------------------------------- *
 * 2-line title that fills available width
 * ----------------------------------------------------------- */
@Composable
private fun RowScope.TitleText(title: String, onClick: () -> Unit) {
    // The title is clipped to two lines with an ellipsis. Tapping it calls the same details
    // callback that the thumbnail uses.
    Text(
        text = title,
        modifier = Modifier
            .weight(1f)
            .testTag("testTag_EpisodeItem_title")
            .clickable(onClick = onClick),
        color = colorResource(id = R.color.new_detail_text_primary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.titleMedium
    )
}
