/*
 * Hilt module that adds SeasonsViewFactory to the singleton-scoped set of Ui.Factory bindings, so
 * Circuit can find it.
 */
package com.melvonex.app.features.detail.ui.compose

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import com.slack.circuit.runtime.ui.Ui

@Module
@InstallIn(SingletonComponent::class)
abstract class SeasonsViewFactoryModule {
    @Binds
    @IntoSet
    abstract fun bindSeasonsViewFactory(seasonsViewFactory: SeasonsViewFactory): Ui.Factory
}
