/*
 * Dagger module, merged into the app-scoped component by Anvil, that adds CrewBioPresenterFactory
 * to the multibound set of Presenter.Factory instances Circuit consults.
 */
package com.melvonex.app.features.detail

import com.melvonex.app.di.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.multibindings.IntoSet
import dagger.Module
import com.slack.circuit.runtime.presenter.Presenter

@Module
@ContributesTo(AppScope::class)
abstract class CrewBioPresenterFactoryModule {
    @Binds
    @IntoSet
    abstract fun bindCrewBioPresenterFactory(crewBioPresenterFactory: CrewBioPresenterFactory): Presenter.Factory
}
