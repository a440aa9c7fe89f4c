/*
 * Adds EpisodeItemScreenFactory to the app-wide Hilt set of Ui.Factory, so anything that injects
 * that set receives it.
 */
package com.melvonex.app.features.detail.moviedetail.components

import com.slack.circuit.runtime.ui.Ui
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class EpisodeItemScreenFactoryModule {

    @Binds
    @IntoSet
    abstract fun bindEpisodeItemScreenFactory(episodeItemScreenFactory: EpisodeItemScreenFactory): Ui.Factory

}
