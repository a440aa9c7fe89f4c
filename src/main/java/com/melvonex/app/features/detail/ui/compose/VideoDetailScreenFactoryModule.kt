/*
 * Registers VideoDetailScreenFactory with the app-wide Hilt component so Circuit can find it among
 * its UI factories.
 */
package com.melvonex.app.features.detail.ui.compose

import com.slack.circuit.runtime.ui.Ui
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class VideoDetailScreenFactoryModule {

    /**
     * IntoSet adds this factory to the shared set of Ui.Factory bindings.
     */
    @Binds
    @IntoSet
    abstract fun bindVideoDetailScreenFactory(
        videoDetailScreenFactory: VideoDetailScreenFactory
    ): Ui.Factory
}
