/*
 * Binds the category repository and adds the screen's Circuit Ui and Presenter factories to the
 * shared sets. It also builds one app-wide Store that fetches the category list for a CategoryKey
 * and maps each API item to a Category. Only lang and deviceType reach the API; profileId only
 * separates cached entries.
 */
package app.di

import app.categories3.CategoryRepository
import app.categories4.CategoryRepositoryImpl
import app.category.model.Category
import app.content.Tag3
import app.content.Title
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.melvonex.app.ui.fragments.CategoriesPresenterFactory
import com.melvonex.app.ui.fragments.CategoriesScreenPresenterFactory
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.ui.Ui
import com.talbevio.network.features.category.CategoryApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import retrofit2.Retrofit

/** The categories tab: its Circuit screen, the repository and the store over CategoryApi. */
@Module
@InstallIn(SingletonComponent::class)
abstract class CategoryModule {
    @Binds
    abstract fun bindCategoryRepository(impl: CategoryRepositoryImpl): CategoryRepository

    /**
     * IntoSet adds this factory to the set of Ui factories Circuit picks from; the presenter
     * binding below does the same for presenters.
     */
    @Binds
    @IntoSet
    abstract fun bindCategoriesUi(factory: CategoriesScreenPresenterFactory): Ui.Factory

    @Binds
    @IntoSet
    abstract fun bindCategoriesPresenter(factory: CategoriesPresenterFactory): Presenter.Factory

    companion object {
        /**
         * Singleton, so every caller shares one Retrofit-made CategoryApi.
         */
        @Provides
        @Singleton
        fun provideCategoryApi(retrofit: Retrofit): CategoryApi = retrofit.create(CategoryApi::class.java)

        /** Kept in memory only; categories without any title are left out. */
        @Provides
        @Singleton
        fun provideCategoryStore(categoryApi: CategoryApi): Store<CategoryKey, List<Category>> =
            StoreBuilder.from(
                Fetcher.of { key: CategoryKey ->
                    categoryApi.getCategoryList(key.lang, key.deviceType).items.orEmpty()
                        .filter { !it.title.isNullOrEmpty() || !it.titleEn.isNullOrEmpty() }
                        .map {
                            // A count that is null or not an integer becomes 0: for example, "12"
                            // gives 12 and "12a" gives 0. The click action uses linkKey, falling
                            // back to id.
                            Category(
                                categoryId = it.id.orEmpty(),
                                title = Title(it.title.orEmpty(), it.titleEn.orEmpty()),
                                count = it.count?.toIntOrNull() ?: 0,
                                coverUrl = it.coverUrl.orEmpty(),
                                squareCoverUrl = it.squareImageUrl.orEmpty(),
                                _clickAction = Tag3(it.linkKey ?: it.id.orEmpty(), it.title),
                            )
                        }
                }
            ).build()
    }
}
