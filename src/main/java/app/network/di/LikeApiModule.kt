/*
 * Registers one app-wide LikeApi with Hilt, generated by the shared Retrofit from the interface,
 * so all consumers reuse one instance.
 */
package app.network.di

import com.talbevio.network.features.like.LikeApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object LikeApiModule {

    @Singleton
    @Provides
    fun provideLikeApi(
        retrofit: Retrofit
    ): LikeApi = retrofit.create(LikeApi::class.java)
}
