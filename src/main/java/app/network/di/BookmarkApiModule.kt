/*
 * Registers one app-wide BookmarkApi with Hilt. Retrofit generates it from the interface, and
 * every injection site shares that instance and the shared Retrofit setup.
 */
package app.network.di

import com.talbevio.network.features.bookmark.BookmarkApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object BookmarkApiModule {

    @Singleton
    @Provides
    fun provideBookmarkApi(
        retrofit: Retrofit
    ): BookmarkApi = retrofit.create(BookmarkApi::class.java)
}
