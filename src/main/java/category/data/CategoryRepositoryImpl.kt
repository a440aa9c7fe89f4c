/*
 * Caches category responses in a local DAO and turns them back into domain category lists, gated
 * by request freshness. save records the request key in lastRequestStore, then maps each DTO with
 * its key into an entity and inserts it. observe watches the DAO by linkKey and checks freshness
 * by requestKey. That shared store ties the two together: observe emits null until save has marked
 * the key, and again once a day has passed since then.
 */
package category.data

import app.category.model.Category
import app.di.CategoryKey
import app.util3.KeyedCache
import category.local.CategoryDao
import category2.CategoryEntity
import com.talbevio.network.features.category.CategoryDto
import com.talbevio.network.features.category.CategoryResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mappers.KeyedDtoMapper
import mappers.Mapper
import org.threeten.bp.Duration
import requests.LastRequestStore

internal class CategoryRepositoryImpl @Inject constructor(
    private val categoryDao: CategoryDao,
    private val mapper: KeyedDtoMapper<CategoryDto, CategoryKey, CategoryEntity>,
    private val mapperFromEntity: Mapper<CategoryEntity, Category>,
    private val lastRequestStore: LastRequestStore
) : KeyedCache<CategoryKey, CategoryResponse, List<Category>?> {
    override suspend fun clearAll() {
        categoryDao.clearCategories()
    }

    override suspend fun save(key: CategoryKey, value: CategoryResponse) {
        lastRequestStore.markRequested(key.requestKey)
        // A null items list still marks the request as made, so observe then emits whatever rows
        // are already stored, possibly an empty list, instead of null.
        val items = value.items ?: return
        val entities = items.map { mapper.map(it, key) }
        categoryDao.insertCategories(entities)
    }

    override suspend fun load(key: CategoryKey) {
        // The key is ignored and every category is cleared, same as clearAll.
        categoryDao.clearCategories()
    }

    override fun observe(key: CategoryKey): Flow<List<Category>?> {
        // Each DAO emission is rechecked, so a list can turn into null once the one-day interval
        // passes and the table emits again.
        return categoryDao.observeCategories(key.linkKey)
            .map { entities ->
                // Stale or never requested data is emitted as null; both checks always run
                if (
                    lastRequestStore.isExpired(
                        key = key.requestKey,
                        expirationInterval = Duration.ofDays(1)
                    ) or
                    !lastRequestStore.isRequested(key.requestKey)
                ) {
                    null
                } else {
                    entities.map(mapperFromEntity::map)
                }
            }
    }
}
