/*
 * Produces the series screen's UI state as a Circuit presenter, from seasons, episodes, login
 * state and purchase-refresh results. Seasons come from a flow that is refreshed for the screen's
 * uid and a season-load token. The selected index picks one season, and that season's id, together
 * with login state, purchase result and an episode-load token, keys a one-shot episode load. UI
 * events write back into this composition's state (selected index, load tokens), so the next
 * recomposition re-runs whichever keyed effects depend on them.
 */
package detail

import com.melvonex.screens.SeriesScreen
import com.slack.circuit.foundation.NavEvent
import com.slack.circuit.retained.collectAsRetainedState
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.internal.rememberStableCoroutineScope
import com.slack.circuit.runtime.presenter.Presenter
import dagger.Lazy
import app.freshness.ForceFresh
import kotlinx.collections.immutable.ImmutableList
import login.ObserveLoggedInUserUseCase
import domain.purchase.RefreshPurchaseUseCase
import seasons.Episode
import app.detail.SeasonEpisodesInteractor
import app.detail.SeasonsFlowUseCase
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import dagger.assisted.AssistedFactory
import com.slack.circuit.codegen.annotations.CircuitInject
import timber.log.Timber

class SeriesPresenter constructor(
    private val screen: SeriesScreen,
    private val navigator: Navigator,
    private val seasonsUseCase: SeasonsFlowUseCase,
    private val episodesUseCase: SeasonEpisodesInteractor,
    private val loginStateUseCase: ObserveLoggedInUserUseCase,
    private val purchaseSucceedUseCase: RefreshPurchaseUseCase,
    private val playerRepository: Lazy<PlayerRepository>,
    private val showCache: Lazy<PrioritizedDiskCache<Show>> ,
) : Presenter<SeriesUiState> {
    @AssistedFactory
    @CircuitInject
    interface Factory {
        fun create(screen: SeriesScreen, navigator: Navigator): SeriesPresenter
    }

  @Composable
  override fun present(): SeriesUiState {
    Timber.i("series.present(%s), screen=%s", this, screen)
    val loginState by loginStateUseCase.flow.collectAsRetainedState(null)

    // Episode retry token; it is a key of the episode produceState below, so replacing it on
    // EpisodeRetry reloads the selected season's episodes.
    var episodeLoadState by remember {
      mutableStateOf(
        ForceFresh.create(),
      )
    }
    // Season retry token, both passed in the refresh params and used as an effect key, so
    // SeasonRetry requests the seasons again.
    var seasonLoadState by remember {
      mutableStateOf(
        ForceFresh.create(),
      )
    }
    val context = rememberStableCoroutineScope()
    // Null until the flow emits; the Result then separates the loaded seasons from the failure
    // reported as the seasons error.
    val seasonsResultState by seasonsUseCase.flow.collectAsState(null)

    val seasons = seasonsResultState?.getOrNull()?.seasons
    val seasonsErrorException = seasonsResultState?.exceptionOrNull()
    Timber.d("refreshSeasons seasons = %s , exeption = %s", seasons, seasonsErrorException)

    // Re-runs the refresh whenever the screen's uid, its current season id or the season retry
    // token changes; the season id is only a key and is not passed in the params.
    LaunchedEffect(
      screen.uid,
      screen.currentSeasonId,
      seasonLoadState,
    ) {
      seasonsUseCase.refresh(
        SeasonsFlowUseCase.Params(
          screen.uid,
          seasonLoadState,
        )
      )
    }
    
    val isPurchasedState = episodesUseCase.inProgress.collectAsState(false)
    // Falls back to the first season when there is no current season or it is not in the list
    var selectedIndex by rememberSaveable(seasons, screen.currentSeasonId) {
      val currentSeasonId = screen.currentSeasonId
      mutableIntStateOf(
        if (currentSeasonId != null && seasons != null) {
          // Example: season ids [s1, s2, s3] with current id s2 give index 1; a missing id gives
          // -1, which becomes 0. Because seasons is a key, a newly emitted list recomputes the
          // index and drops the user's selection.
          seasons.indexOfFirst {
            it.seasonId == currentSeasonId
          }.takeIf { it >= 0 } ?: 0
        } else {
          0
        },
      )
    }
    
    val purchaseSucceed by purchaseSucceedUseCase.flow.collectAsState(null)
    // Triggers one purchase refresh per composition; its result arrives through the flow collected
    // above and is a key of the episode load.
    LaunchedEffect(Unit) {
      purchaseSucceedUseCase(Unit)
    }
    // Recomputed when the list or the selection changes; an out-of-range index yields null instead
    // of throwing.
    val selectedSeason = remember(seasons, selectedIndex) {
      mutableStateOf(seasons?.getOrNull(selectedIndex)?.id)
    }
    val selectedEpisodeId = remember(seasons, selectedIndex) {
      mutableStateOf(seasons?.getOrNull(selectedIndex)?.episodeId)
    }
    val seasonEpisodesResult =
      produceState<Result<ImmutableList<Episode>>?>(
        null,
        loginState,
        selectedSeason.value,
        episodeLoadState,
        purchaseSucceed
      ) {
        // Clears the previous result first, so while a new key set loads the UI shows neither the
        // old episodes nor the old error.
        value = null
        // Episodes load only once a logged-in user has been emitted and a season is selected;
        // otherwise the state stays null.
        if (loginState == null) {
          return@produceState
        }
        val seasonId = selectedSeason.value ?: return@produceState
        val params = SeasonEpisodesInteractor.Params(screen.uid, seasonId)
        val result = episodesUseCase(params)
        
        value = result
      }

    // Starts the login-state use case once; its output reaches loginState through the retained
    // collection above.
    LaunchedEffect(Unit) {
      loginStateUseCase(Any())
    }

    return SeriesUiState(
      isLoadingSeasons = (seasons == null && seasonsErrorException == null),
      isSeasonSelectionClickable = seasons.isClickable(),
      selectedSeasonIndex = selectedIndex,
      episodes = selectedEpisodeId.value,
      seasons = seasons,
      episodesListSpec = seasonEpisodesResult.value?.getOrNull(),
      isPurchased = isPurchasedState.value,
      eventSink = { event ->
        when (event) {
          is SeriesEvent.SeasonSelectionChanged -> {
            // Changing the index re-derives the selected season and so starts a new episode load.
            selectedIndex = event.index
          }
          
          is SeriesEvent.SeasonRetry -> {
            seasonLoadState = ForceFresh.create()
          }
          
          is SeriesEvent.EpisodeRetry -> {
            episodeLoadState = ForceFresh.create()
          }
          
          is SeriesEvent.NestedNavEvent -> {
            // Only GoTo events are forwarded to the navigator, with their target screen.
            when (event.navEvent) {
              is NavEvent.GoTo -> navigator.goTo((event.navEvent as NavEvent.GoTo).screen)
              else -> {
              }
            }
          }
        }
      },
      seasonsErrorException = seasonsResultState?.exceptionOrNull(),
      episodesErrorException = seasonEpisodesResult.value?.exceptionOrNull(),
      seasonsError = seasonsErrorException,
      episodesError = seasonEpisodesResult.value?.exceptionOrNull(),
    )
  }
}

/**
 * Clickable only with at least two seasons; null, empty or a single-season list gives false.
 */
private fun ImmutableList<*>?.isClickable() = this != null && this.isNotEmpty() && this.size > 1
