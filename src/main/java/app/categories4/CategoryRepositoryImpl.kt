package app.categories4

import Y6.a
import Y6.b
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import app.categories3.CategoryRepository
import app.category.model.Category2
import app.di.CategoryKey
import app.di4.AppContextQualifier
import app.flow.FilteredFlow
import app.flow.MappedFlow
import locale.LocaleProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Categories are cached per locale, device type and profile, so changing any of them gives a
 * separate cache entry.
 */
class CategoryRepositoryImpl @Inject constructor(
    private val localeProvider: LocaleProvider,
    @AppContextQualifier private val deviceType: String,
    private val categoryStore: Store<CategoryKey, List<Category2>>
) : CategoryRepository {

    /**
     * With refresh true this goes through a(key); otherwise through b(key) on the same store key.
     */
    override suspend fun fetchCategories(refresh: Boolean, profileId: String): List<Category2> =
        categoryStore.run {
            // The locale is read on every call, so a locale change between calls selects a
            // different key.
            val key = CategoryKey(localeProvider.get(), deviceType, profileId)
            if (refresh) a(key) else b(key)
        }

    override fun observeCategories(refresh: Boolean, profileId: String): Flow<List<Category2>> =
        categoryStore.run {
            val key = CategoryKey(localeProvider.get(), deviceType, profileId)
            // The refresh flag goes into the store request together with the key; the resulting
            // flow is filtered and then mapped before it is returned.
            MappedFlow(FilteredFlow(a(StoreRequest.cached(key, refresh))))
        }

    /**
     * Same path as fetchCategories with refresh set to true.
     */
    override suspend fun refreshCategories(profileId: String): List<Category2> =
        categoryStore.run {
            val key = CategoryKey(localeProvider.get(), deviceType, profileId)
            a(key)
        }
}
