/*
 * Binds LegacyLoginAdapter as the AuthInteractor and provides the UserManager object as the
 * SignOutHandler qualified by @LegacyLogin.
 */
package com.melvonex.app.features.auth

import app.auth.AuthInteractor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import login.SignOutHandler
import qualifiers.LegacyLogin

@Module
@InstallIn(SingletonComponent::class)
interface AuthModule {
    @Binds
    fun bindAuthInteractor(adapter: LegacyLoginAdapter): AuthInteractor

    companion object {
        @Provides
        @LegacyLogin
        fun provideLegacyLoginManager(): SignOutHandler = UserManager
    }
}
