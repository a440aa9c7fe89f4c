package app.detail

import usecase.SuspendUseCase
import kotlinx.collections.immutable.toImmutableList
import model.Item
import javax.inject.Inject
import repository.EpisodesRepository
import timber.log.Timber

/**
 * Interactor for the **episodes** list of a single season.
 *
 * Calls the suspending [EpisodesRepository] and maps each episode into an [Item].
 */
class SeasonEpisodesInteractor @Inject constructor(
  private val episodesRepository: EpisodesRepository
) : SuspendUseCase<SeasonEpisodesInteractor.Params, List<Item>>() {

  override suspend fun execute(params: Params): List<Item> {
    // Logs the params, including uid and seasonLink, on every call.
    Timber.i("doWork=%s", params)

    // Repository failures propagate out of execute unchanged; nothing here catches them.
    val rawEpisodes = episodesRepository.fetch(params.uid, params.seasonLink)
    val mappedEpisodes = rawEpisodes.map { it.mapToItem() }
    // An empty episode list yields an empty immutable list, not an error.
    val finalResult = mappedEpisodes.toImmutableList()

    return finalResult
  }

  /** Identifies the season whose episodes should be fetched. */
  data class Params(
    val uid: String,
    val seasonLink: String,
  )

}
