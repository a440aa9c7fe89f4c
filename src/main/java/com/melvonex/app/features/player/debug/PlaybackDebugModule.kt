/*
 * Binds PlaybackDebugHelperImpl as PlaybackDebugHelper in the singleton component, so Hilt injects
 * it wherever the interface is requested.
 */
package com.melvonex.app.features.player.debug

import dagger.Binds
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@dagger.Module
abstract class PlaybackDebugModule {
    @Binds
    abstract fun providePlaybackDebugHelper(playbackDebugHelperImpl: PlaybackDebugHelperImpl): PlaybackDebugHelper
}
