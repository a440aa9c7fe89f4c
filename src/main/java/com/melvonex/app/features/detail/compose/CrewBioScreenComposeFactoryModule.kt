/*
 * Dagger module, contributed to the app scope through Anvil, that puts CrewBioScreenComposeFactory
 * into the Ui.Factory set Circuit searches for screen UIs.
 */
package com.melvonex.app.features.detail.compose

import com.melvonex.app.di.AppScope
import com.slack.circuit.runtime.ui.Ui
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.multibindings.IntoSet
import dagger.Module

@Module
@ContributesTo(AppScope::class)
abstract class CrewBioScreenComposeFactoryModule {
    @Binds
    @IntoSet
    abstract fun bindCrewBioScreenComposeFactory(crewBioScreenComposeFactory: CrewBioScreenComposeFactory): Ui.Factory
}
