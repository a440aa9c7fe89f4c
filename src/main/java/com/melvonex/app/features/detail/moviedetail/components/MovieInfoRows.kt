/*
 * Builds the label-and-value rows of a movie or series detail screen as Compose functions. Most
 * rows pair a MovieInfoRowText label with one or more MovieInfoChip values, laid out full width
 * with a fixed test tag. The genre and subtitle rows put their chips in a horizontally scrolling
 * LazyRow whose edge fades widen and shrink with its scroll state. The rows share no state and can
 * be placed in any order, and the private previews at the end render each one with sample values
 * under AppThemedPreview.
 */
package com.melvonex.app.features.detail.moviedetail.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melvonex.app.R
import com.melvonex.app.commons.horizontalFadingEdges
import com.melvonex.app.features.detail.moviedetail.components.chip.MovieInfoChip
import com.melvonex.app.features.detail.moviedetail.components.text.MovieInfoRowText

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import theme.AppThemedPreview

/**
 * Shows the broadcast_day label next to a chip with broadcastTime as given and the calendar icon.
 * The caller's modifier comes first in the chain, so the row's fill, 16dp side padding and test
 * tag are added after whatever the caller set.
 */
@Composable
fun MovieInfoBroadcastDayRow(
    broadcastTime: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("testTag_movieInfoBroadcastDay_row"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MovieInfoRowText(
            text = stringResource(id = R.string.broadcast_day)
        )
        MovieInfoChip(
            text = broadcastTime,
            iconResId = R.drawable.ic_calendar_24
        )
    }
}
/**
 * The chip text is the age_limit format string filled in with ageRange, so ageRange supplies only
 * the argument. For the preview's "+18", the chip shows the resource's pattern with "+18"
 * inserted.
 */
@Composable
fun MovieInfoSuitableAgeRow(
    ageRange: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("testTag_movieInfoSuitableAge_row"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MovieInfoRowText(
            text = stringResource(id = R.string.suitable_age)
        )
        MovieInfoChip(
            text = stringResource(R.string.age_limit, ageRange)
        )
    }
}
/**
 * Takes no data: the label and the chip both come from fixed string resources, so every use shows
 * the same value.
 */
@Composable
fun MovieInfQualityRow(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("testTag_movieInfoQuality_row"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MovieInfoRowText(
            text = stringResource(R.string.quality)
        )
        MovieInfoChip(
            text = stringResource(R.string.hd_quality),
        )
    }
}

/**
 * Like the quality row, it has no input, and its chip always reads the farsi resource.
 */
@Composable
fun MovieInfoDubbedRow(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("testTag_movieInfoDubbed_row"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MovieInfoRowText(
            text = stringResource(R.string.dubbed)
        )
        MovieInfoChip(
            text = stringResource(R.string.farsi),
        )
    }
}

/**
 * seasonsAndEpisodes is shown verbatim, so any formatting of the counts must happen before the
 * call. Look this row up by its published-episodes test tag.
 */
@Composable
fun MovieInfoEpisodeSeasonCountRow(
    seasonsAndEpisodes: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("testTag_movieInfoPublishedEpisodesCount_row"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MovieInfoRowText(
            text = stringResource(id = R.string.published_episodes_count)
        )
        MovieInfoChip(
            text = seasonsAndEpisodes,
            iconResId = R.drawable.ic_play_series_24,
        )
    }
}

@Composable
fun MovieInfoGenreRow(genres: ImmutableList<String>, modifier: Modifier = Modifier) {
    // The same state feeds both fade paddings and the LazyRow, so the fades follow the exact
    // position the list scrolls to.
    val lazyScrollableState = rememberLazyListState()
    // Fade only the edges that can still be scrolled towards
    val animatedStartPadding: Dp by animateDpAsState(
        targetValue = if (lazyScrollableState.canScrollBackward) 24.dp else 0.dp,
        animationSpec = androidx.compose.animation.core.tween(durationMillis = 200)
    )
    // On first display canScrollBackward is false, so the start fade is 0dp. If the chips overflow
    // the width, canScrollForward is true and this value animates to 24dp over 200ms, then returns
    // to 0dp once the list reaches its last chip.
    val animatedEndPadding: Dp by animateDpAsState(
        targetValue = if (lazyScrollableState.canScrollForward) 24.dp else 0.dp,
        animationSpec = androidx.compose.animation.core.tween(durationMillis = 200)
    )
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("testTag_movieInfoGenre_row"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the label gets the 16dp start inset here, unlike the other rows that pad the whole
        // Row, so the chip list can run to the row's far edge under its fade.
        MovieInfoRowText(
            text = stringResource(R.string.genre), modifier = Modifier.padding(start = 16.dp)
        )
        // Inside a Row, this Spacer adds a fixed 16dp gap between the label and the chips.
        Spacer(modifier = Modifier.size(16.dp))
        // reverseLayout puts the first item at the end side and lays the rest back toward the
        // start. contentPadding keeps 16dp around the outer chips while still letting chips scroll
        // through that space.
        LazyRow(
            modifier = Modifier
                .horizontalFadingEdges(
                    startPadding = animatedStartPadding,
                    endPadding = animatedEndPadding
                ),
            state = lazyScrollableState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            reverseLayout = true,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // No key is given, so chips are tracked by position. An empty list leaves just the
            // label and an empty list area.
            items(genres) {
                MovieInfoChip(text = it)
            }
        }
    }
}

@Composable
fun MovieInfoSubtitleRow(subtitles: ImmutableList<String>, modifier: Modifier = Modifier) {
    // This uses the same scroll-driven fade setup as the genre row, and the two differ only in
    // label, test tag and items. A change meant for both has to be made in both.
    val lazyScrollableState = rememberLazyListState()
    // Fade only the edges that can still be scrolled towards
    val animatedStartPadding: Dp by animateDpAsState(
        targetValue = if (lazyScrollableState.canScrollBackward) 24.dp else 0.dp,
        animationSpec = androidx.compose.animation.core.tween(durationMillis = 200)
    )
    val animatedEndPadding: Dp by animateDpAsState(
        targetValue = if (lazyScrollableState.canScrollForward) 24.dp else 0.dp,
        animationSpec = androidx.compose.animation.core.tween(durationMillis = 200)
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("testTag_movieInfoSubtitle_row"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MovieInfoRowText(
            text = stringResource(R.string.subtitle), modifier = Modifier.padding(start = 16.dp)
        )
        Spacer(modifier = Modifier.size(16.dp))
        LazyRow(
            modifier = Modifier
                .horizontalFadingEdges(
                    startPadding = animatedStartPadding,
                    endPadding = animatedEndPadding
                ),
            state = lazyScrollableState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            reverseLayout = true,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Each subtitle string becomes one icon-less chip, in list order from the end side
            // because of reverseLayout.
            items(items = subtitles) {
                MovieInfoChip(text = it)
            }
        }
    }
}

@Composable
fun MovieInfMessageRow(message: String, modifier: Modifier = Modifier) {
    // No verticalAlignment is set, so the Row's default top alignment applies and the message text
    // and the icon line up by their tops rather than centred.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("testTag_movieInfoMessage_row")
    ) {
        MovieInfoRowText(
            text = message
        )

        // Clipping before the background makes the 12% white fill circular, and the circle's size
        // comes from the 22dp icon inside it.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.12f))
                .testTag("testTag_movieInfoMessage_chipIcon")
        ) {
            // Because size comes before padding, the icon takes 22dp and its glyph is drawn in the
            // inner 14dp. A null contentDescription leaves it unannounced to accessibility
            // services.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_24),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .padding(4.dp),
                tint = Color.White,
            )
        }
    }
}

/**
 * Each preview renders one row with sample values for the IDE preview. They are private, so
 * nothing else in the app calls them.
 */
@Preview
@Composable
private fun SeriesInfoBroadcastDayRowPreview() {
    AppThemedPreview(true) {
        MovieInfoBroadcastDayRow("جمعه ها ساعت 23:00")
    }
}
@Preview
@Composable
private fun SeriesInfoSuitableAgeRowPreview() {
    AppThemedPreview(true) {
        MovieInfoSuitableAgeRow("+18")
    }
}
@Preview
@Composable
private fun SeriesInfQualityRowPreview() {
    AppThemedPreview(true) {
        MovieInfQualityRow()
    }
}
@Preview
@Composable
private fun SeriesInfoDubbedRowPreview() {
    AppThemedPreview(true) {
        MovieInfoDubbedRow()
    }
}

/**
 * Passes four genres so the chip spacing can be checked, and the fades as well if the chips
 * overflow the preview width.
 */
@Preview
@Composable
private fun SeriesInfoGenreRowPreview() {
    AppThemedPreview(true) {
        val subtitles = persistentListOf("drama", "action", "adventure", "science")
        MovieInfoGenreRow(subtitles)
    }
}

@Preview
@Composable
private fun SeriesInfoPublishedEpisodesCountRowPreview() {
    AppThemedPreview(true) {
        MovieInfoEpisodeSeasonCountRow(seasonsAndEpisodes = "رسیده (رسیده)")
    }
}

/**
 * Three sample subtitles, passed as given, exercise the reversed layout and spacing of the
 * subtitle chips.
 */
@Preview
@Composable
private fun SeriesInfoSubtitleRowPreview() {
    AppThemedPreview(true) {
        val subtitles = persistentListOf("کره‌ای", "عربی", "انگلیسی")
        MovieInfoSubtitleRow(subtitles)
    }
}
