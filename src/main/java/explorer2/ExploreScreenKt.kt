/*
 * Shows a full-screen vertical pager of videos from ExplorerViewModel's state and drives one
 * shared ExoPlayer across all pages. Page changes, taps, volume broadcasts, lifecycle events and
 * the end of playback are all turned into PagerContract events sent through onEvent. One-off
 * effects from the view model scroll the pager, close the screen or show a snackbar. Whether the
 * player plays is recomputed from four flags by updatePlayWhenReady, after each composition and
 * whenever a lifecycle or item callback changes a flag.
 */
package explorer2

import android.content.IntentFilter
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.content.ClickAction
import arch.CollectInLaunchedEffect
import arch.use
import broadcast.broadcastFlow
import com.melvonex.android.explorer.VideoItem
import com.melvonex.app.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import app.ui.error.ErrorView
import holder.StableHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ExploreScreen(
    onClosePressed: () -> Unit,
    onGlanceActionClicked: (ClickAction) -> Unit,
) {
    val viewModel: ExplorerViewModel = hiltViewModel()
    // state is read on each composition, effect is collected for one-off actions, and onEvent is
    // the only path from this screen back to the view model.
    val (state, effect, onEvent) = use(viewModel)
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    val context = LocalContext.current
    // remember keeps a single player across recompositions, and the DisposableEffect below
    // releases it in its onDispose.
    val exoPlayer: ExoPlayer = remember {
        Timber.d("Creating ExoPlayer instance")
        ExoPlayer.Builder(context).build()
    }
    // These flags survive configuration changes; isResumed starts true, so the first
    // updatePlayWhenReady can allow playback without waiting for ON_RESUME.
    var isResumed by rememberSaveable { mutableStateOf(true) }
    var isItemPlayable by rememberSaveable { mutableStateOf(false) }
    // Reapplied on every recomposition; muting sets volume to 0f rather than pausing, so playback
    // position keeps advancing.
    exoPlayer.volume = if (state.isMute) 0f else 1f

    // The snackbar is launched in its own coroutine because showSnackbar suspends until dismissed,
    // which would otherwise hold up later effects.
    CollectInLaunchedEffect(effect) { sideEffect ->
        when (sideEffect) {
            is PagerContract.Action.SlideToIndex -> pagerState.animateScrollToPage(sideEffect.index)
            is PagerContract.Action.DismissAction -> onClosePressed()
            is PagerContract.Action.BookmarkToggled -> scope.launch {
                snackbarHostState.showSnackbar(sideEffect.message)
            }
        }
    }

    // snapshotFlow emits the current page first and then each change; clearing isItemPlayable
    // stops playback until the new page's item reports itself playable.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            Timber.d("updateCurrentPage with page number $page")
            isItemPlayable = false
            onEvent(PagerContract.Event.PageChanged(page, pagerState.currentPage))
        }
    }

    // rememberUpdatedState lets the DisposableEffect key follow the current lifecycle owner.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    var playbackStateName by rememberSaveable { mutableStateOf("initial") }

    // Runs once while the screen is composed; collectLatest drops an unfinished handler when a
    // newer volume broadcast arrives.
    LaunchedEffect(Unit) {
        broadcastFlow(context, IntentFilter("android.media.VOLUME_CHANGED_ACTION")).collectLatest { intent ->
            onEvent(PagerContract.Event.VolumeChanged(SilentModeChecker.isSilent(intent)))
        }
    }

    Timber.d("state:[$state]")
    // Plain remember, not saveable, so a held press is not restored after recreation.
    val isPressed = remember { mutableStateOf(false) }

    // Plays only while resumed, the current item is playable, playback is allowed and no press is held.
    val updatePlayWhenReady: () -> Unit = {
        exoPlayer.playWhenReady = isResumed && isItemPlayable && state.isPlaying && !isPressed.value
    }

    // This check runs during composition, so PausePressed is sent on every recomposition while the
    // press is held, not once per press.
    if (isPressed.value) {
        onEvent(PagerContract.Event.PausePressed)
    }

    // SideEffect runs after each successful composition, so changes to state.isPlaying or the
    // press flag reach the player. For example, with isResumed, isItemPlayable and isPlaying all
    // true and a press held, playWhenReady becomes false.
    SideEffect { updatePlayWhenReady() }

    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // ON_PAUSE both clears isResumed and sends PausePressed, then reapplies at once so the
        // player stops without waiting for a recomposition. ON_RESUME restores only the flag,
        // leaving isPlaying as the view model holds it.
        val observer = LifecycleEventObserver { _, lifeCycleEvent ->
            when (lifeCycleEvent) {
                Lifecycle.Event.ON_PAUSE -> {
                    isResumed = false
                    onEvent(PagerContract.Event.PausePressed)
                    updatePlayWhenReady()
                    Timber.d("ON_PAUSE: cancelling coroutine children pause the player")
                }

                Lifecycle.Event.ON_RESUME -> {
                    isResumed = true
                    updatePlayWhenReady()
                    Timber.d("ON_RESUME: play the player")
                }

                else -> Unit
            }
        }
        // Stores a readable state name. STATE_ENDED reports VideoEnded with the page that is
        // current at that moment.
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                playbackStateName = when (playbackState) {
                    Player.STATE_IDLE -> "STATE_IDLE"
                    Player.STATE_BUFFERING -> "STATE_BUFFERING"
                    Player.STATE_READY -> "STATE_READY"
                    Player.STATE_ENDED -> "STATE_ENDED"
                    else -> "Unknown state"
                }
                if (playbackState == Player.STATE_ENDED) {
                    onEvent(PagerContract.Event.VideoEnded(pagerState.currentPage))
                }
            }
        }
        exoPlayer.addListener(listener)
        lifecycle.addObserver(observer)
        // The player is stopped and released before the listener and the lifecycle observer are
        // removed.
        onDispose {
            exoPlayer.stop()
            exoPlayer.release()
            exoPlayer.removeListener(listener)
            Timber.d("onDispose: release ExoPlayer")
            lifecycle.removeObserver(observer)
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // While a finger is down, isPressed pauses playback through recomposition.
                // tryAwaitRelease suspends until the finger lifts or the gesture is cancelled, and
                // PlayPressed is sent in both cases before the flag clears.
                detectTapGestures(
                    onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        onEvent(PagerContract.Event.PlayPressed)
                        isPressed.value = false
                    }
                )
            },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
    ) { padding ->
        VerticalPager(
            count = state.videos.size,
            modifier = Modifier.padding(padding),
            state = pagerState,
        ) { page ->
            val isCurrentPage = page == pagerState.currentPage
            val itemCount = state.videos.size
            // Every page receives the same player, and isCurrentPage marks the active one. The
            // playability callback reapplies playWhenReady immediately instead of waiting for
            // recomposition.
            VideoItem(
                page,
                StableHolder(state.videos[page]),
                isCurrentPage,
                StableHolder(exoPlayer),
                { onEvent(PagerContract.Event.MutePressed) },
                state.isMute,
                { onEvent(PagerContract.Event.NextPressed) },
                {},
                { playable ->
                    isItemPlayable = playable
                    updatePlayWhenReady()
                },
                itemCount,
                isResumed,
                isItemPlayable,
                isPressed.value,
                onClosePressed,
                { action ->
                    // Page-bound actions go to the view model, the rest to the caller.
                    if (action is ClickAction.BookmarkToggle) {
                        onEvent(PagerContract.Event.ToggleBookmarkClicked(action, page))
                    } else {
                        onGlanceActionClicked(action)
                    }
                },
            )
        }
        // Drawn after the pager inside the same content, so the spinner overlays the videos.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        // Shown whenever errorMessage is non-null, even during loading; the retry button sends
        // RetryPressed.
        if (state.errorMessage != null) {
            ErrorView(state.errorMessage, R.string.retry, { onEvent(PagerContract.Event.RetryPressed) })
        }
    }
}
