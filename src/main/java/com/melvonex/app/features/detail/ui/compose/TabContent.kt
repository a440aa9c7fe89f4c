/*
 * Adds the grid items for the detail screen's selected tab to a LazyGridScope. Each tab renders
 * its sections only when the matching data is present. Clicks are wrapped in ScreenEvent values
 * and sent to the sink. The episodes tab embeds a nested Circuit SeriesScreen inside one
 * full-width grid item.
 */
package com.melvonex.app.features.detail.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.melvonex.screens.SeriesScreen
import com.slack.circuit.foundation.CircuitContent
import com.slack.circuit.foundation.NavEvent
import detail.DetailUiState
import detail.DetailUiState.Tabs.TabType
import detail.ScreenEvent
import detail.selectedTab
import model.hasEnoughInfo
import app.detail.MovieMetadataUtils
import app.detail.UiComments

@Composable
private fun SeasonAndEpisodesScreen(
    uid: String,
    seasonId: String?,
    onNavEvent: (NavEvent) -> Unit,
) {
    CircuitContent(
        screen = SeriesScreen(uid, seasonId), key = uid
    )
}

/**
 * The result type is Unit? because some branches end in a let chain, which gives null when its
 * data is missing. Since there is no else branch, the when must cover every TabType.
 */
fun LazyGridScope.tabContent(
    state: DetailUiState,
    eventSink: (ScreenEvent) -> Unit,
): Unit? = when (state.selectedTab) {

        TabType.INFO -> {

            // Crews show only for a non-empty list. This section and the medias section use
            // state.eventSink rather than the eventSink parameter.
            state.detail?.crews?.takeIf { it.isNotEmpty() }?.let { crew ->
                crews(crewsList = crew, eventSink = state.eventSink)
            }

            // The description shows only when info exists and the text is non-empty.
            state.movieInfo.info?.let { info ->
                info.description?.takeIf { it.isNotEmpty() }?.let { description ->
                    description(description = description, isSeries = info.isSeries)
                }
            }

            // The trailer waits until the detail has loaded. If any link in the image chain is
            // null, the URL falls back to an empty string.
            if (state.isDetailLoaded) {
                trailer(imageUrl = state.movieInfo.images.medium?.source?.url ?: "") {
                    eventSink(ScreenEvent.OnTrailerClicked)
                }
            }

            state.detail?.medias?.takeIf { it.isNotEmpty() }?.let { mediaList ->
                medias(mediaList = mediaList, eventSink = state.eventSink)
            }

            // This section is added only when MovieMetadataUtils.hasAnyDetail accepts the info.
            state.movieInfo.info?.takeIf { MovieMetadataUtils.hasAnyDetail(it) }?.let { info ->
                movieInfo(
                    hasEnoughInfo = info.hasEnoughInfo(),
                    isSeries = info.isSeries,
                    infoItems = state.movieInfoItems
                ) {
                    eventSink(ScreenEvent.OnAccessibilityClicked(it))
                }
            }
        }

        TabType.SERIES_EPISODES -> {

            // The item spans maxLineSpan, so the nested screen takes up a whole grid row.
            item(span = { GridItemSpan(maxLineSpan) }) {
                // The nav callback reads the State, not the captured parameter, so navigation
                // events reach the newest eventSink after a recomposition.
                val currentEventSink by rememberUpdatedState(eventSink)
                // The key is state.uid, which ties the nested content's state to the item's uid.
                // The season id may be null when info is missing.
                CircuitContent(
                    screen = SeriesScreen(state.uid, state.movieInfo.info?.currentSeasonId),
                    onNavEvent = { navEvent ->
                        currentEventSink(ScreenEvent.NestedNavEvent(navEvent))
                    },
                    key = state.uid
                )
            }
        }

        TabType.SUGGESTION -> {

            // No recommendations means no items for this tab.
            state.recommended?.let {
                recommendations(recommendations = it) {
                    eventSink(ScreenEvent.OnRecommendedMovieClicked(it))
                }
            }
        }

        TabType.COMMENT -> {

            // takeIf { it } turns a false result into null, so comments render only when a local
            // source exists. If comments are null, UiComments.default is used.
            MovieMetadataUtils.hasLocalSource(state.movieInfo).takeIf { it }?.let {
                comments(
                    comments = state.comments ?: UiComments.default,
                    isShowCommentsActive = state.movieInfo.isShowCommentsActive,
                    isSendCommentActive = state.movieInfo.isSendCommentActive,
                    onCommentBodyChange = { eventSink(ScreenEvent.OnCommentBodyChanged(it)) },
                    onSendCommentClick = { eventSink(ScreenEvent.OnSendCommentClick) },
                    isSendingComment = state.isCommentSending,
                    uid = state.commentsUid,
                    commentBody = state.commentBody
                )
            }
        }

        // Versions render only when both watch and otherVersions are non-null. A click sends that
        // version's title and linkKey.
        TabType.OTHER_VERSION ->
            state.movieInfo.watch?.otherVersions?.let { versions ->
                otherVersions(versions = versions) {
                    eventSink(ScreenEvent.OnOtherVersionClicked(it.title, it.linkKey))
                }
            }
    }
