/*
 * Tells Hilt to supply RestDataSource wherever AppRepository is injected, in the application-wide
 * component.
 */
package data

import com.melvonex.app.models.rest.RestDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AppRepositoryModule {
    @Binds
    fun bindAppRepository(source: RestDataSource): AppRepository
}
