package seasons

import app.content.Title
import di.IoDispatcher

import com.talbevio.network.features.details.SeriesApi

import debug.DebugEligibility

import locale.LocaleProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import seasons2.SeasonSource
import seasons2.SeasonSource.Season

import javax.inject.Inject

internal class SeasonsRepository @Inject constructor(
    private val seriesApi: SeriesApi,
    private val localeProvider: LocaleProvider,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val localSeasonsDataSource: SeasonsDataSource,
    private val debugEligibility: DebugEligibility
) : SeasonSource {

    /**
     * Cached seasons are returned when present unless forceRefresh is true, in which case the
     * network is always queried.
     */
    override suspend fun loadSeasons(uid: String, forceRefresh: Boolean): List<Season> {
        return withContext(ioDispatcher) {
            val localData = localSeasonsDataSource.getSeasons(uid)
            if (localData != null && !forceRefresh)
                return@withContext localData

            debugEligibility.check()
            val remoteSeasons =
                seriesApi.getSeasons(uid, localeProvider.currentLanguage())
                    .seasonData
                    ?.attributes
                    ?.data
                    ?.map {
                        // Missing fields default to 0, 0, an empty link and false; a season part
                        // of null becomes 0.
                        Season(
                            season = Title(it.title),
                            seasonPart = it.seasonPart?.toLong() ?: 0,
                            episodesCount = it.cnt ?: 0,
                            episodesLink = it.episodeLink ?: "",
                            isActive = it.isActive ?: false
                        )
                    }.orEmpty()
                    .filter { it.episodesLink.isNotEmpty() }

            // An empty result is cached too, so later non-forced calls for this uid return the
            // empty list without calling the API.
            localSeasonsDataSource.saveSeasons(uid, remoteSeasons)

            remoteSeasons
        }
    }

}
