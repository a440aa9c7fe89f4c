/*
 * Loads and observes category lists through a Store keyed by locale, device type and profile id.
 * Each method builds a fresh CategoryKey at call time from the current locale, so a locale change
 * leads to a different cache entry. One-shot loads return a list, while observeCategories returns
 * a stream of lists.
 */
package app.categories4

import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import app.categories3.CategoryRepository
import app.category.model.Category
import app.di.CategoryKey
import app.di4.AppContextQualifier
import app.flow.FilteredFlow
import app.flow.MappedFlow
import app.locale.LocaleProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CategoryRepositoryImpl @Inject constructor(
    private val localeProvider: LocaleProvider,
    @AppContextQualifier private val deviceType: String,
    private val categoryStore: Store<CategoryKey, List<Category>>
) : CategoryRepository {

    /**
     * With refresh true this asks the server again (fresh); otherwise the store may answer from memory (get).
     */
    override suspend fun fetchCategories(refresh: Boolean, profileId: String): List<Category> =
        categoryStore.run {
            // The key is rebuilt on every call, so two calls with equal locale, device type and
            // profile id address the same store entry.
            val key = CategoryKey(localeProvider.getLocale(), deviceType, profileId)
            if (refresh) fresh(key) else get(key)
        }

    /**
     * Silences the warning for the generic cast on the wrapped stream below; the element type is
     * not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeCategories(refresh: Boolean, profileId: String): Flow<List<Category>?> =
        categoryStore.run {
            val key = CategoryKey(localeProvider.getLocale(), deviceType, profileId)
            // StoreRequest.cached serves stored data first and also fetches when refresh is true;
            // the stream is then wrapped in FilteredFlow and MappedFlow.
            MappedFlow(FilteredFlow(stream(StoreRequest.cached(key, refresh)))) as Flow<List<Category>?>
        }

    /**
     * Gives the same result as fetchCategories with refresh true, because it always goes through
     * fresh.
     */
    override suspend fun refreshCategories(profileId: String): List<Category> =
        categoryStore.run {
            val key = CategoryKey(localeProvider.getLocale(), deviceType, profileId)
            fresh(key)
        }
}
