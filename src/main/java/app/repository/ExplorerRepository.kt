/*
 * Fetches one explorer page through ExplorerApi in the current locale and converts it with
 * ExplorerMapper. Nothing here catches failures, so errors from the call reach the caller.
 */
package app.repository

import app.locale.LocaleProvider
import app.network.mapper2.ExplorerMapper
import com.talbevio.network.features.explorer.ExplorerApi
import explorer.Explorer
import javax.inject.Inject

/**
 * One page of the glance list, in the app's language, mapped to the domain model.
 */
class ExplorerRepository @Inject constructor(
    private val explorerApi: ExplorerApi,
    private val localeProvider: LocaleProvider,
    private val explorerMapper: ExplorerMapper,
) {
    /**
     * page and pageSize pass through unchecked.
     */
    suspend fun fetchItems(page: Int, pageSize: Int): Explorer =
        explorerMapper.apply(explorerApi.getExplorer(localeProvider.getLocale(), page, pageSize))
}
