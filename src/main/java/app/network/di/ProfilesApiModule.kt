package app.network.di

import com.talbevio.network.features.profiles.ProfilesApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ProfilesApiModule {

    /**
     * One shared ProfilesApi built by Retrofit from its annotated interface.
     */
    @Singleton
    @Provides
    fun provideProfilesApi(
        retrofit: Retrofit
    ): ProfilesApi = retrofit.create(ProfilesApi::class.java)
}
