/*
 * Renders the season section of a series detail screen: a season header followed by either a
 * loading row, an error view or the episode list for the chosen season. MovieDetailSeasons reads
 * everything from SeriesUiState. Tapping the header opens a season picker as a modal overlay, and
 * the picked index goes back out through onSelectedSeasonChanged. Retries and episode navigation
 * go to state.eventSink instead. Each episode is drawn by its own Circuit screen, whose navigation
 * events are forwarded into that same sink.
 */
package com.melvonex.app.features.detail.moviedetail.screen

import theme.AppThemeProvider

import detail.EpisodeEvent2
import detail.SeriesUiState
import detail.hasMultipleSeasons

import app.detail.UiMovieThumbnail
import model.UiSeason

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvonex.app.R
import com.melvonex.app.core.utils.compose.ModalOverlay
import com.melvonex.app.features.detail.moviedetail.components.AnimatedCircularProgressIndicator
import com.melvonex.app.features.detail.series.SeasonSelector
import com.melvonex.app.features.detail.series.SeasonSelectorContent
import com.melvonex.app.features.detail.ui.compose.SeasonsErrorView
import com.melvonex.screens.EpisodeScreen
import com.melvonex.screens.Watch
import com.slack.circuit.foundation.CircuitContent
import com.slack.circuit.foundation.NavEvent
import com.slack.circuit.overlay.LocalOverlayHost

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * Requires seasons to be non-null and selectedTabIndex to be a valid index into it, because both
 * the header and the picker dereference seasons with !! and index it directly. For example, with
 * three seasons and selectedTabIndex 1, the header shows the second season's title.
 */
@Composable
internal fun MovieDetailSeasons(
    state: SeriesUiState,
    onSelectedSeasonChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val overlayHost = LocalOverlayHost.current
    // The scope is tied to this composition. If the section leaves composition while the picker is
    // open, the launched coroutine is cancelled and no season change is reported.
    val coroutineScope = rememberCoroutineScope()
    // Shows the season picker and reports the chosen season index
    val seasonSelectionAction: () -> Unit = {
        coroutineScope.launch {
            // show suspends until the overlay completes. SeasonSelectorContent receives
            // navigator::finish, so the value it finishes with becomes resultUi, which is passed
            // on as the new season index. The state read here is the one captured when this lambda
            // was built in the latest composition.
            val resultUi = overlayHost.show(
                ModalOverlay(
                    SeasonSelector(
                        selectedItem = state.selectedTabIndex,
                        seasons = state.seasons!!
                    ),
                    selectedIndex = { state.selectedTabIndex },
                    animateTo = { selector, navigator ->
                        SeasonSelectorContent(selector, navigator::finish)
                    }
                )
            )
            onSelectedSeasonChanged(resultUi)
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("testTag_mainContainer_movieDetailSeasons"),
    ) {
        // Comparing with true makes a null clickable flag count as disabled. The arrow depends
        // only on hasMultipleSeasons, so the header can show an arrow while ignoring taps.
        SeasonSelectionBox(
            text = state.seasons!![state.selectedTabIndex].title,
            isWatch = true == state.isSeasonSelectionClickable,
            hasArrow = hasMultipleSeasons(state),
            onClick = seasonSelectionAction
        )
        // Branch order sets priority: loading wins over a recorded failure, and a failure wins
        // over existing episodes. Episodes are therefore hidden while reloading or after an error.
        // With no loading, no failure and no episodes, only the header is shown.
        when {
            state.isLoadingEpisodes -> {
                LoadingEpisodes()
            }

            state.episodesLoadFailure != null -> {
                // Retry only sends EpisodeRetry. The view changes to loading or episodes only when
                // the state passed in changes.
                SeasonsErrorView(
                    state.episodesLoadFailure!!,
                    onRefreshClicked = {
                        state.eventSink(EpisodeEvent2.EpisodeRetry)
                    },
                )
            }

            // An empty list still takes this branch and yields an empty column, as in the section
            // previews.
            state.episodes != null -> {
                EpisodesColumn(
                    episodes = state.episodes!!,
                    onNavigate = {
                        state.eventSink(EpisodeEvent2.NestedNavEvent(it))
                    }
                )
            }

            else -> {
                // Nothing to show
            }
        }
    }
}

/**
 * Declared on ColumnScope so the row can align itself within the parent Column. It places a text
 * label beside a 25 dp progress indicator, spaced 8 dp apart.
 */
@Composable
private fun ColumnScope.LoadingEpisodes(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .align(Alignment.f()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.h()
    ) {
        Text(
            text = stringResource(R.string.loading_episodes),
            color = colorResource(R.color.new_detail_text_primary),
            style = MaterialTheme.typography.n(),
        )
        AnimatedCircularProgressIndicator(
            true,
            Modifier.size(25.dp),
        )
    }
}

/**
 * Each episode becomes a separate Circuit screen built from its thumbnail model. Rate info and the
 * watched progress, position and duration are copied field by field into EpisodeScreen and Watch.
 */
@Composable
private fun EpisodesColumn(
    episodes: ImmutableList<UiMovieThumbnail>,
    onNavigate: (NavEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("testTag_seasonsMovies_Column"),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        episodes.forEach { episode ->
            key(episode.id) {
                // Navigation requested by an episode screen is handed to onNavigate, which
                // MovieDetailSeasons wraps in NestedNavEvent.
                CircuitContent(
                    screen = EpisodeScreen(
                        id = episode.id,
                        title = episode.title,
                        subtitle = episode.seasonTitle,
                        description = episode.episodeTitle,
                        thumbnailUrl = episode.thumbnailUrl,
                        watchType = episode.watchType,
                        episodeLink = episode.linkKey,
                        showRateAction = episode.rateInfo.rateAction,
                        showLike = episode.rateInfo.like,
                        watchedInfo = Watch(
                            episode.userWatchedInfo.progress,
                            episode.userWatchedInfo.position,
                            episode.userWatchedInfo.duration
                        ),
                        rateCount = episode.rateCount,
                        rateAverage = episode.rateAverage,
                        hasDownloadableLinks = episode.showDownloadButton,
                        topTagTitle = episode.hd,
                    ),
                    onNavEvent = onNavigate
                )
            }
        }
    }
}

/**
 * Modifier order matters here. The outer padding comes first, so the rounded clip, tinted fill and
 * click area sit inside a 16 dp side margin and a 16 dp bottom gap. The clip comes before
 * drawBehind and clickable, so both the 0.12-alpha fill and the click ripple follow the 8 dp
 * corners. Taps are ignored when isWatch is false.
 */
@Composable
private fun SeasonSelectionBox(
    text: String,
    isWatch: Boolean,
    hasArrow: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .padding(
                horizontal = 16.dp
            ).padding(
                bottom = 16.dp
            )
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .drawBehind {
                drawRect(
                    color = Color.g()
                        .copy(alpha = 0.12f),
                )
            }
            .clickable(
                enabled = isWatch,
                onClick = onClick
            )
            .testTag("testTag_seasonSelection_Box")
    ) {
        // Inner padding is 16 dp horizontally and 8 dp vertically, and the optional arrow shares
        // this row with the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    16.dp,
                    8.dp
                ),
            horizontalArrangement = Arrangement.e(),
            verticalAlignment = Alignment.h()
        ) {
            // Weight 700 overrides only the font weight of the theme style; the rest of the style
            // is kept.
            Text(
                text = text,
                color = Color.g(),
                style = MaterialTheme.typography.o()
                    .copy(
                        fontWeight = FontWeight(700)
                    )
            )
            // hasArrow controls only the icon, while whether the box reacts to taps is decided
            // separately by isWatch.
            if (hasArrow) {
                Icon(
                    painter = painterResource(R.drawable.ic_keyboard_arrow_down_black_24dp),
                    contentDescription = null,
                    modifier = Modifier.testTag("testTag_seasonSelectionBox_icon"),
                    tint = colorResource(R.color.new_detail_text_primary)
                )
            }
        }
    }
}

/**
 * The two SeasonSelectionBoxPreview functions share a name and differ only by the modifier
 * parameter, so Kotlin treats them as overloads. Every header preview passes isWatch false, so
 * none of them is clickable.
 */
@Preview
@Composable
fun SeasonSelectionBoxPreview(
    modifier: Modifier = Modifier,
) {
    AppThemeProvider(
        showBackground = true,
    ) {
        SeasonSelectionBox(
            text = "فصل اول",
            isWatch = false,
            hasArrow = true,
            modifier = modifier
        ) {}
    }
}

@Preview
@Composable
fun SeasonSelectionBoxENPreview(
    modifier: Modifier = Modifier,
) {
    AppThemeProvider(
        showBackground = true,
    ) {
        SeasonSelectionBox(
            text = "season 1",
            isWatch = false,
            hasArrow = true,
            modifier = modifier
        ) {}
    }
}

@Preview
@Composable
fun SeasonSelectionBoxPreview() {
    AppThemeProvider {
        SeasonSelectionBox(
            text = "season 1",
            isWatch = false,
            hasArrow = true,
        ) {}
    }
}

/**
 * Shows the header with hasArrow false, so only the title text is drawn.
 */
@Preview
@Composable
fun SeasonSelectionBoxWithoutArrowPreview() {
    AppThemeProvider {
        SeasonSelectionBox(
            text = "season 1",
            isWatch = false,
            hasArrow = false,
        ) {}
    }
}

@Preview
@Composable
fun SeasonSelectionBoxFaPreview() {
    AppThemeProvider {
        SeasonSelectionBox(
            text = "فصل اول",
            isWatch = false,
            hasArrow = true,
        ) {}
    }
}

@Preview
@Composable
fun SeasonSelectionBoxWithoutArrowFaPreview() {
    AppThemeProvider {
        SeasonSelectionBox(
            text = "فصل اول",
            isWatch = false,
            hasArrow = false,
        ) {}
    }
}

/**
 * Previews the whole section with three seasons and selectedTabIndex 1, so the header shows the
 * second season's title. Episodes is an empty list and nothing is loading or failed, so an empty
 * episode column appears under the header.
 */
@Preview
@Composable
private fun MovieDetailOtherEpisodesPreview() {
    AppThemeProvider(
        showBackground = true,
    ) {
        MovieDetailSeasons(
            state = SeriesUiState(
                episodes = persistentListOf(),
                selectedTabIndex = 1,
                isLoadingEpisodes = false,
                isSeasonSelectionClickable = true,
                seasons = persistentListOf(
                    UiSeason("1", "1", "فصل اول"),
                    UiSeason("2", "2", "فصل دوم"),
                    UiSeason("3", "3", "فصل سوم")
                ),
                episodesLoadFailure = null,
                eventSink = {}
            ),
            onSelectedSeasonChanged = {}
        )
    }
}

/**
 * Uses the same state as the preceding section preview; the two functions differ only in name.
 */
@Preview
@Composable
private fun MovieDetailOtherEpisodesFAPreview() {
    AppThemeProvider(
        showBackground = true,
    ) {
        MovieDetailSeasons(
            state = SeriesUiState(
                episodes = persistentListOf(),
                selectedTabIndex = 1,
                isLoadingEpisodes = false,
                isSeasonSelectionClickable = true,
                seasons = persistentListOf(
                    UiSeason("1", "1", "فصل اول"),
                    UiSeason("2", "2", "فصل دوم"),
                    UiSeason("3", "3", "فصل سوم")
                ),
                episodesLoadFailure = null,
                eventSink = {}
            ),
            onSelectedSeasonChanged = {}
        )
    }
}
