/*
 * Loads a series' episode list on the IO dispatcher, serving it from EpisodesCache when present
 * and otherwise fetching it from SeriesApi. The network page is mapped to rows, and only Episode
 * items from the first row are kept. The result is cached under the episodes link, then each
 * episode's rating is pushed to LikeRepository. A cache hit skips both the network call and the
 * like sync.
 */
package app.series.episodes

import app.content.CatalogItem
import app.details.mapper.ListResponseMapper
import com.talbevio.network.features.details.SeriesApi
import debug.DebugEligibility
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import like.LikeRepository
import app.di3.ClassRetainedQualifierI
import series.EpisodesRepository

internal class SeriesEpisodesRepository @Inject constructor(
    private val seriesApi: SeriesApi,
    private val networkRowMapper: ListResponseMapper,
    @ClassRetainedQualifierI private val ioDispatcher: CoroutineDispatcher,
    private val localDataSource: EpisodesCache,
    private val debugEligibility: DebugEligibility,
    private val likeRepository: LikeRepository,
) : EpisodesRepository {
    override suspend fun getEpisodes(
        seriesId: String,
        episodesLink: String
    ): List<CatalogItem.Episode> {
        return withContext(ioDispatcher) {
            val cached = localDataSource.getCachedSeasons(episodesLink)
            // An empty cached list is non-null, so it is returned without refetching.
            if (cached != null) {
                return@withContext cached
            }
            // Extra one-second wait when debug eligibility is on
            if (debugEligibility.isEligible()) {
                delay(1.seconds)
            }
            val network = seriesApi.getEpisodes(episodesLink)
            val data =
                networkRowMapper
                    .toRowPage(network)
                    .rows
                    .firstOrNull()
                    ?.data
                    .orEmpty()
                    .filterIsInstance<CatalogItem.Episode>()
            localDataSource.cacheSeasons(episodesLink, data)
            for (item in data) {
                syncLikeState(item)
            }
            data
        }
    }

    // Pushes each episode's rating state into the like repository
    private suspend fun syncLikeState(item: CatalogItem.Episode) {
        // Liked is checked first, so it wins if both checks hold; an episode with neither has its
        // rating removed.
        when {
            item.rateInfo.isLiked() -> likeRepository.like(item.id)
            item.rateInfo.isDisliked() -> likeRepository.dislike(item.id)
            else -> likeRepository.removeRating(item.id)
        }
    }
}
