/*
 * Wires the data layer for dependency injection. DAOs come from two Room databases, a Moshi
 * instance is extended with extra adapters, and three Store4 stores pair a keyed network fetcher
 * with a KeyedCache that acts as the source of truth. Each store reads through its cache, so
 * callers get the cache's converted output type rather than the raw network response. Most
 * providers are singletons, so a database, DAO or store is built once per component and shared by
 * every consumer.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.category.model.Category
import app.content.RowPage
import com.melvonex.app.db.AppDatabase
import app.database.CollectionDao
import app.database.GenreDao
import app.database.ImageDao
import app.database.MovieDao
import app.database.PosterDao
import app.data.dao.SearchHistoryDao
import app.json.JsonAdapterFactory
import app.list.ListDao
import app.logging.Logger
import app.qualifier.AppContext
import app.settings.SettingsDao
import app.util3.KeyedCache
import com.melvonex.android.data.features.list.MoviesRoomDatabase
import com.melvonex.android.data.features.list.adapters.RatioAdapter
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.talbevio.network.features.category.CategoryApi
import com.talbevio.network.features.category.CategoryResponse
import com.talbevio.network.features.menu.MenuApi
import com.talbevio.network.features.menu.NetworkMenu
import com.talbevio.network.features.vitrine.ListApi
import com.talbevio.network.features.vitrine.ListResponse
import com.squareup.moshi.Moshi
import dagger.Provides
import javax.inject.Singleton

object DataModule {

    @Provides
    @Singleton
    fun provideListDao(database: AppDatabase):
            ListDao {
        return database.listDao()
    }

    @Provides
    @Singleton
    fun provideCategoryStore(
        categoryApi: CategoryApi,
        cache: KeyedCache<CategoryKey, CategoryResponse, List<Category>>
    ): Store<CategoryKey, List<Category>> {
        // The fetcher's CategoryResponse goes to cache::write, and readers see what cache::read
        // emits as List<Category>. The delete and deleteAll references let the store clear one key
        // or the whole cache.
        return StoreBuilder
            .from(
                Fetcher.of { categoryKey: CategoryKey ->
                    Logger.log("category.fetcher[%s]", categoryKey)
                    // Both the category id and the page come from the key, so each page of a
                    // category is cached under its own key.
                    categoryApi.getCategoryList(
                        categoryKey.categoryId(),
                        categoryKey.page()
                    )
                },
                SourceOfTruth
                    .of(
                        cache::read,
                        cache::write,
                        cache::delete,
                        cache::deleteAll
                    )
            )
            .build()
    }

    @Provides
    @MoshiQualifier
    fun provideMoshi(moshi: Moshi): Moshi {
        // newBuilder keeps every adapter already registered on the injected Moshi. The qualifier
        // separates this result from that unqualified input; without it, the binding would depend
        // on itself. The method has no @Singleton, so each injection site gets a fresh instance.
        return moshi.newBuilder()
            .b(RatioAdapter())
            .a(JsonAdapterFactory())
            .build()
    }

    /**
     * The database file is named movies_db and is separate from AppDatabase. As a singleton, one
     * database instance serves every DAO provided from it below.
     */
    @Provides
    @Singleton
    fun provideMoviesDatabase(@AppContext context: Context): MoviesRoomDatabase =
        Room.databaseBuilder(context, MoviesRoomDatabase::class.java, "movies_db").e().build()

    @Provides
    @Singleton
    fun provideMovieDao(database: MoviesRoomDatabase): ImageDao = database.getBadgeDao()

    @Provides
    @Singleton
    fun provideSettingsDao(database: AppDatabase): SettingsDao {
        return database.settingsDao()
    }

    @Provides
    @Singleton
    fun provideHistoryDao(database: AppDatabase): SearchHistoryDao {
        // SearchHistoryDao comes from AppDatabase, not MoviesRoomDatabase, so search history is
        // stored with the list and settings data.
        return database.getSecondDao()
    }

    @Provides
    @Singleton
    fun provideMenuStore(
        menuApi: MenuApi,
        cache: KeyedCache<MenuKey, List<NetworkMenu>, List<Any>>
    ): Store<MenuKey, List<Any>> {
        // The wiring matches the category store, keyed by MenuKey, with the cache converting
        // List<NetworkMenu> into List<Any>. Because the fetcher throws, readers only receive
        // values already present in the cache, and any fetch ends in that exception.
        return StoreBuilder
            .from(
                Fetcher.of { menuKey: MenuKey ->
                    Logger.log("menu.fetcher[%s]", menuKey)
                    // Always fails after logging the key.
                    throw NullPointerException()
                },
                SourceOfTruth
                    .of(
                        cache::read,
                        cache::write,
                        cache::delete,
                        cache::deleteAll
                    )
            )
            .build()
    }

    /**
     * Each DAO here takes its type from the getter it calls, so getMenuDao supplies the MovieDao
     * binding.
     */
    @Provides
    @Singleton
    fun provideGenreDao(database: MoviesRoomDatabase): MovieDao {
        return database.getMenuDao()
    }

    @Provides
    @Singleton
    fun provideCastDao(database: MoviesRoomDatabase): PosterDao {
        return database.getPosterDao()
    }

    @Provides
    @Singleton
    fun provideFavoriteDao(database: MoviesRoomDatabase): GenreDao {
        return database.getMovieDao()
    }

    @Provides
    @Singleton
    fun provideWatchlistDao(database: MoviesRoomDatabase): CollectionDao {
        return database.getRowDao()
    }

    @Provides
    @Singleton
    fun provideListStore(
        listApi: ListApi,
        cache: KeyedCache<ListKey, ListResponse, RowPage>
    ): Store<ListKey, RowPage> {
        // The list store follows the same pattern, keyed by ListKey, with the cache turning
        // ListResponse into RowPage. As with the menu store, data can only come from what the
        // cache already holds.
        return StoreBuilder
            .from(
                Fetcher.of { listKey: ListKey ->
                    Logger.log("fetcher[%s]", listKey)
                    // Always fails after logging the key.
                    throw NullPointerException()
                },
                SourceOfTruth
                    .of(
                        cache::read,
                        cache::write,
                        cache::delete,
                        cache::deleteAll
                    )
            )
            .build()
    }

}
