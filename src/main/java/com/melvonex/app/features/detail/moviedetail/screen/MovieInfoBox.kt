/*
 * Shows a bordered, rounded panel of movie or series facts. MovieInfoBox owns the expanded flag
 * and the height cap, while MovieInfoColumn renders a title followed by one row per item, with
 * dividers between rows. Data flows one way, from the caller's items and isSeries flag down to the
 * row composables. Accessibility clicks flow back up through onAccessibilityClicked. Expansion
 * only goes from false to true; nothing here folds the box back.
 */
package com.melvonex.app.features.detail.moviedetail.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import com.melvonex.app.R
import com.melvonex.app.features.detail.moviedetail.components.MovieInfQualityRow
import com.melvonex.app.features.detail.moviedetail.components.MovieInfMessageRow
import com.melvonex.app.features.detail.moviedetail.components.MovieInfoAccessibilityColumn
import com.melvonex.app.features.detail.moviedetail.components.MovieInfoBroadcastDayRow
import com.melvonex.app.features.detail.moviedetail.components.MovieInfoDubbedRow
import com.melvonex.app.features.detail.moviedetail.components.MovieInfoEpisodeSeasonCountRow
import com.melvonex.app.features.detail.moviedetail.components.MovieInfoGenreRow
import com.melvonex.app.features.detail.moviedetail.components.MovieInfoSubtitleRow
import com.melvonex.app.features.detail.moviedetail.components.MovieInfoSuitableAgeRow
import com.melvonex.app.features.detail.moviedetail.components.button.MovieInfoShowMoreButton
import com.melvonex.app.features.detail.moviedetail.components.divider.MovieInfoDivider
import com.melvonex.app.features.detail.moviedetail.components.text.MovieInfoTitleText
import mc.c
import app.ui.model.InfoItemKind
import app.ui.model.UiAccessibilityVersion
import q0.b
import theme.AppTheme

/**
 * Preview with both flags on, so the box starts capped at 250dp with the show-more button laid
 * over its bottom centre.
 */
@Composable
@b
fun MovieDetailSeriesInfoPreview() {
    AppTheme(true) {
        Surface {
            MovieInfoBox(
                showShowMoreButton = true,
                isSeries = true,
                movieInfoItems = demoInfoItems,
                onAccessibilityClicked = {},
            )
        }
    }
}

/**
 * With showShowMoreButton false the height cap never applies and no button is drawn, so the whole
 * column shows at once.
 */
@Composable
@b
fun MovieDetailSeriesInfoPreview_NoShowMoreButton() {
    AppTheme(true) {
        Surface {
            MovieInfoBox(
                showShowMoreButton = false,
                isSeries = true,
                movieInfoItems = demoInfoItems,
                onAccessibilityClicked = {},
            )
        }
    }
}

/**
 * Uses the same items as the series preview; isSeries only changes the title text, because the
 * column renders every item whatever the flag is.
 */
@Composable
@b
fun MovieDetailSeriesInfoPreview_NotSeries() {
    AppTheme(true) {
        Surface {
            MovieInfoBox(
                isSeries = false,
                showShowMoreButton = true,
                movieInfoItems = demoInfoItems,
                onAccessibilityClicked = {},
            )
        }
    }
}

@Composable
fun MovieInfoBox(
    showShowMoreButton: Boolean,
    isSeries: Boolean,
    movieInfoItems: c<InfoItemKind>,
    modifier: Modifier = Modifier,
    onAccessibilityClicked: (UiAccessibilityVersion) -> Unit,
) {
    // rememberSaveable keeps the expanded choice across configuration changes, so rotating the
    // screen does not shrink the box back to 250dp.
    var expanded by rememberSaveable {
        mutableStateOf(false)
    }

    // The same shape is passed to both clip and border, so the outline follows the clipped
    // corners.
    val leastRoundedCorner = MaterialTheme.shapes.medium
    // Modifier order matters here. Padding comes first, so the margin sits outside the border.
    // animateContentSize follows the height cap, so lifting the cap animates the growth instead of
    // jumping.
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(leastRoundedCorner)
            .border(
                width = 2.dp,
                color = colorResource(R.color.new_detail_button_background_color),
                shape = leastRoundedCorner,
            )
            .fillMaxWidth()
            // Height stays capped until the show-more button expands the box
            .then(
                if (!expanded && showShowMoreButton) Modifier.heightIn(max = 250.dp)
                else Modifier,
            )
            .animateContentSize()
            .testTag("testTag_mainContainer_movieInfoBox"),
    ) {
        // The column is the first child of the Box, so the button drawn after it lies on top
        // wherever the two overlap.
        MovieInfoColumn(
            isSeries = isSeries,
            movieInfoItems = movieInfoItems,
            onAccessibilityClicked = onAccessibilityClicked,
        )
        // Without the flag no cap is set, so there is nothing hidden to reveal and the button is
        // left out.
        if (showShowMoreButton) {
            MovieInfoShowMoreButton(
                visible = expanded,
                onClick = { expanded = true },
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

@Composable
private fun MovieInfoColumn(
    isSeries: Boolean,
    movieInfoItems: c<InfoItemKind>,
    modifier: Modifier = Modifier,
    onAccessibilityClicked: (UiAccessibilityVersion) -> Unit = {},
) {
    // The padding is 24dp at the top and 16dp at the bottom. The 12dp spacing applies between
    // every child, including between a row and its divider.
    Column(
        modifier = modifier
            .padding(start = 8.dp, top = 24.dp, end = 8.dp, bottom = 16.dp)
            .fillMaxWidth()
            .testTag("testTag_movieInfoBox_column"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title depends only on isSeries and always comes before the items.
        MovieInfoTitleText(isSeries)
        // Items are rendered in the order given. Kinds that carry data are matched with is and
        // pass their value on. Dubbed and Hd are matched by equality, and their rows take no
        // arguments.
        movieInfoItems.fastForEachIndexed { index, it ->
            when (it) {
                is InfoItemKind.AccessibilityItems -> MovieInfoAccessibilityColumn(
                    accessibilityVersions = it.value,
                    onAccessibilityClicked = onAccessibilityClicked,
                )

                is InfoItemKind.BroadcastTime -> MovieInfoBroadcastDayRow(it.value)
                is InfoItemKind.CurrentSeason -> MovieInfoSuitableAgeRow(it.value)
                InfoItemKind.Dubbed -> MovieInfoDubbedRow()
                is InfoItemKind.EpisodeSeasonCount -> MovieInfoEpisodeSeasonCountRow(it.value)
                is InfoItemKind.Genres -> MovieInfoGenreRow(it.value)
                InfoItemKind.Hd,
                    -> MovieInfQualityRow()

                is InfoItemKind.Message2 -> MovieInfMessageRow(it.value)
                is InfoItemKind.Subtitles -> MovieInfoSubtitleRow(it.value)
            }

            // A divider follows every item except the last, so three items give two dividers and a
            // single item gives none.
            if (index < movieInfoItems.lastIndex) {
                MovieInfoDivider()
            }
        }
    }
}
