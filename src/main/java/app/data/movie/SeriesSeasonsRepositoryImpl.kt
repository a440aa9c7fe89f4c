/*
 * Loads a series' seasons from SeriesApi and keeps only the most recent result in memory.
 * fetchShow returns that result when it matches the requested uid and no refresh is forced.
 * Otherwise it fetches, maps the rows and replaces the cache. Fetching A, then B, then A again
 * makes three network calls, since only one entry is held.
 */
package app.data.movie

import app.details.mapper.ListResponseMapper
import app.di3.IoDispatcher
import app.locale.LocaleProvider
import app.network.mapper.SeasonsMapper
import app.network.mapper.VitrineRowMapper
import cache2.Seasons
import cache2.ShowRefresher
import com.talbevio.network.features.details.SeriesApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

class SeriesSeasonsRepositoryImpl @Inject constructor(
    private val seriesApi: SeriesApi,
    private val localeProvider: LocaleProvider,
    private val seasonsMapper: SeasonsMapper,
    private val filmooSeasonsMapper: VitrineRowMapper,
    private val networkRowMapper: ListResponseMapper,
    @IoDispatcher private var ioDispatcher: CoroutineDispatcher,
) : ShowRefresher {
    private val cachedSeasons = MutableStateFlow<Seasons?>(null)

    override suspend fun fetchShow(uid: String, force: Boolean): Seasons = withContext(ioDispatcher) {

        val cachedShow = cachedSeasons.value
        Timber.d("cachedSeasons[%s]=%s",uid,cachedShow)
        // All three conditions are needed: there must be a cached value, it must belong to this
        // uid, and force must be false, which skips the cache even on a match.
        if (cachedShow != null && cachedShow.uid == uid && !force) return@withContext cachedShow

        val new = seriesApi.getFilmooSeasons(
            uid = uid,
            locale = localeProvider.getLocale(),
        ).let {
            // Null rows become an empty list, so an empty Seasons is still built and cached for
            // this uid.
            Seasons(uid,filmooSeasonsMapper.map(it.rows ?: emptyList()))
        }

        cachedSeasons.value = new

        return@withContext new

    }
}
