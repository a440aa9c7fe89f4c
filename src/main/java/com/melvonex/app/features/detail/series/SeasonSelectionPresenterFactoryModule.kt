/*
 * Hilt module in the singleton component that adds SeasonSelectionPresenterFactory into the
 * multibound set of Presenter.Factory, alongside any other factories contributed to that set.
 */
package com.melvonex.app.features.detail.series

import com.slack.circuit.runtime.presenter.Presenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.codegen.OriginatingElement
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
@OriginatingElement(topLevelClass = Factory::class)
abstract class SeasonSelectionPresenterFactoryModule {

    @Binds
    @IntoSet
    abstract fun bindSeasonSelectionPresenterFactory(
        seasonSelectionPresenterFactory: SeasonSelectionPresenterFactory
    ): Presenter.Factory
}
