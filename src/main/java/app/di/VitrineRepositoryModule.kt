/*
 * Exposes VitrineCacheRepository as the single application-wide KeyedCache for vitrine responses,
 * so consumers depend only on that interface.
 */
package app.di

import app.content.RowPage
import com.talbevio.network.features.vitrine.ListResponse
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.util3.KeyedCache

@Module
@InstallIn(SingletonComponent::class)
interface VitrineRepositoryModule {
    @[Binds Singleton]
    fun bindVitrineRepository(
        vitrine: VitrineCacheRepository
    ): KeyedCache<CacheKey, ListResponse, RowPage>
}
