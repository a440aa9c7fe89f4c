package com.melvonex.app.features.player.di

import app.player.OfflinePlayback
import com.melvonex.app.features.player.MobileOfflinePlaybackRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * DI glue for mobile-only wiring.
 */
@InstallIn(SingletonComponent::class)
@Module
interface MobileOfflinePlaybackModule {

    /**
     * Binds the mobile [MobileOfflinePlaybackRepository] as the [OfflinePlayback] implementation.
     */
    @Binds
    fun provideOfflinePlayback(mobile: MobileOfflinePlaybackRepository): OfflinePlayback
}
