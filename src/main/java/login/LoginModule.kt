/*
 * Hilt wiring for login: LoginRepository is backed by LoginRepositoryImpl, LoginDataSource by
 * login2.LoginRepository, and LoginApi is created from the shared Retrofit.
 */
package login

import com.talbevio.network.features.login.LoginApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface LoginModule {
    @Binds
    fun bindLoginRepository(repository: LoginRepositoryImpl): LoginRepository

    @Binds
    fun bindLoginDataSource(store: login2.LoginRepository): LoginDataSource

    companion object {
        /**
         * Singleton scope makes Retrofit build the LoginApi proxy only once.
         */
        @Singleton
        @Provides
        fun provideLoginApi(retrofit: Retrofit): LoginApi = retrofit.create(LoginApi::class.java)
    }
}
