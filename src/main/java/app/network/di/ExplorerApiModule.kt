/*
 * Registers one app-wide ExplorerApi with Hilt, generated by the shared Retrofit from the
 * interface, so all consumers reuse the same instance.
 */
package app.network.di

import com.talbevio.network.features.explorer.ExplorerApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ExplorerApiModule {

    @Singleton
    @Provides
    fun provideExplorerApi(
        retrofit: Retrofit
    ): ExplorerApi = retrofit.create(ExplorerApi::class.java)
}
