/*
 * Any injection of AnalyticsTracker in the singleton component receives the EventTracker
 * implementation.
 */
package app.tracking3

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Binds the app's AnalyticsTracker to EventTracker. */
@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsTrackerModule {
    @Binds
    fun bindAnalyticsTracker(tracker: EventTracker): AnalyticsTracker
}
