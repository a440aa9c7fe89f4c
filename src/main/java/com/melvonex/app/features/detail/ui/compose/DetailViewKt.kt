/*
 * Renders the video detail screen from a single DetailUiState. Every user action leaves through
 * state.eventSink as a ScreenEvent. The content is wrapped in an overlay host so an
 * offline-quality bottom sheet can be shown. Messages in the state appear as snackbars and are
 * cleared only after their snackbar closes. Refresh is a round trip: a pull sends OnRefresh, and
 * the indicator stops only once state.refreshing becomes false.
 */
package com.melvonex.app.features.detail.ui.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.app.R
import com.melvonex.app.core.utils.compose.BottomSheetOverlay
import com.slack.circuit.overlay.ContentWithOverlays
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.OverlayHost
import annotations.Screen
import auth.AuthError
import detail.DetailUiState
import detail.ScreenEvent
import detail.ShowOfflineQualities
import theme.AppTheme
import ui.LocalErrorMapper

/**
 * ContentWithOverlays supplies the LocalOverlayHost that VideoDetailsScreenContent reads to show
 * the quality sheet.
 */
@Screen
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "RememberReturnType")
@Composable
internal fun VideoDetailScreen(
    state: DetailUiState,
    modifier: Modifier = Modifier,
) {
    ContentWithOverlays {
        VideoDetailsScreenContent(
            state = state,
            modifier = modifier,
        )
    }
}

/**
 * Previews only the list with defaultVideoDetailsUiState, without the scaffold, snackbars or
 * pull-to-refresh.
 */
@Preview
@Composable
fun VideoDetailScreenPreview() {
    AppTheme {
        BoxWithConstraints {
            DetailLazyColumn(
                state = defaultVideoDetailsUiState,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
private fun VideoDetailsScreenContent(
    state: DetailUiState,
    modifier: Modifier = Modifier,
) {
    val eventSink = state.eventSink

    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val errorFormatter = LocalErrorMapper.current
    val context = LocalContext.current
    val overlayHost = LocalOverlayHost.current
    val coroutineScope = rememberCoroutineScope()

    val loginLabel = stringResource(R.string.login_or_sign_up)
    val message = state.message
    if (message != null) {
        // Keyed on the message, so each new message restarts the effect and a repeated
        // recomposition with the same message shows it once. If the message changes mid-snackbar,
        // the old effect is cancelled before it sends ClearMessage.
        LaunchedEffect(message) {
            // Mapped throwable text takes priority; when there is no throwable, the message's own
            // text is used.
            val errorMessage =
                message.throwable?.let(errorFormatter::toUiText)?.asString(context)
            // Auth errors offer a login action on the snackbar
            if (message.throwable is AuthError) {
                val actionResult = snackbarHostState.showSnackbar(
                    message = errorMessage ?: message.message.asString(),
                    actionLabel = loginLabel,
                    duration = SnackbarDuration.Long,
                    withDismissAction = true,
                )
                // Only a tap on the login action navigates; a dismiss or a timeout does nothing
                // further.
                if (actionResult == SnackbarResult.ActionPerformed) {
                    eventSink(ScreenEvent.NavigateToLogin)
                }
            } else {
                snackbarHostState.showSnackbar(
                    message = errorMessage ?: message.message.asString(),
                    withDismissAction = true,
                )
            }
            // showSnackbar suspends until the snackbar closes, so the clear is sent only after it
            // was seen; uniqueId tells the state holder which message to drop.
            eventSink(ScreenEvent.ClearMessage(message.uniqueId))
        }
    }

    // The sheet is launched whenever the state carries qualities, and it stays attached while that
    // value is non-null.
    state.offlineMovieQualities?.let {
        OfflineMovieQualitySelectionSheet(
            showOfflineQualities = it,
            overlayHost = overlayHost,
            eventSink = eventSink,
        )
    }

    // Only the bottom content padding is passed to DetailContent.
    Scaffold(
        modifier = modifier.fillMaxWidth(),
        topBar = {
            DetailViewTopAppBar(
                eventSink = state.eventSink,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                Snackbar(data)
            }
        },
        containerColor = Color(0xFF151515),
    ) { contentPadding ->
        DetailContent(
            state = state,
            modifier = Modifier.padding(bottom = contentPadding.calculateBottomPadding()),
        )
    }
}

@Composable
private fun OfflineMovieQualitySelectionSheet(
    showOfflineQualities: ShowOfflineQualities,
    overlayHost: OverlayHost,
    eventSink: (ScreenEvent) -> Unit,
) {
    // Keyed on Unit, so the sheet is shown once per entry into composition, and later changes to
    // showOfflineQualities do not re-show it. Each choice sends its event and then finishes the
    // overlay. Online play carries the selectedEpisode captured when the sheet opened.
    LaunchedEffect(Unit) {
        overlayHost.show(
            BottomSheetOverlay(
                model = showOfflineQualities.qualities,
                onDismiss = {
                    eventSink(ScreenEvent.SheetEvent.Dismiss)
                },
            ) { qualities, navigator ->
                OfflineMovieQualitiesSelectionContent(
                    qualities = qualities,
                    onQualityClicked = { eventSink(ScreenEvent.SheetEvent.OnMovieOfflineQualitySelected(it)); navigator.finish(Unit) },
                    onOnlinePlayClicked = {
                        eventSink(
                            ScreenEvent.SheetEvent.OnOnlinePlayClicked(
                                showOfflineQualities.selectedEpisode,
                            ),
                        )
                        navigator.finish(Unit)
                    },
                )
            },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DetailContent(
    state: DetailUiState,
    modifier: Modifier = Modifier,
) {
    // The user must pull 150 dp before releasing starts a refresh.
    val pullToRefreshState = rememberPullToRefreshState(positionalThreshold = 150.dp)

    // This block only composes while the indicator is refreshing, so OnRefresh is sent once per
    // pull rather than on every recomposition.
    if (pullToRefreshState.isRefreshing) {
        LaunchedEffect(true) {
            state.eventSink(ScreenEvent.OnRefresh)
        }
    }

    // Re-enters composition each time refreshing turns false, including the first composition, and
    // stops the indicator then.
    if (!state.refreshing) {
        LaunchedEffect(true) {
            pullToRefreshState.endRefresh()
        }
    }

    // The nested scroll connection lets the list's overscroll drive the pull state. The container
    // is drawn after the list so it sits on top of it.
    BoxWithConstraints(
        modifier = modifier
            .nestedScroll(pullToRefreshState.nestedScrollConnection),
    ) {
        DetailLazyColumn(state = state)
        PullToRefreshContainer(
            state = pullToRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
