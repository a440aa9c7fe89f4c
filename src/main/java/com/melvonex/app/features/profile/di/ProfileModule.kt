/*
 * Binds BaseUrlDialogProvider as the DialogProvider that Hilt injects under DialogQualifier,
 * app-wide, because the module is installed in the singleton component.
 */
package com.melvonex.app.features.profile.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.setup.BaseUrlDialogProvider
import app.setup.DialogProvider
import qualifier.DialogQualifier

@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileModule {

    @Binds
    @DialogQualifier
    abstract fun provideChangeBaseUrlDialog(dialogManager: BaseUrlDialogProvider): DialogProvider
}
