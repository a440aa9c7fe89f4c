/*
 * Binds AdtraceTrackingController as the TrackingConfigListener and AnalyticsEventForwarder as the
 * EventsTracker, both for the whole singleton component.
 */
package app.tracking

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface TrackingModule {
    @Binds
    fun bindTrackingConfigListener(controller: AdtraceTrackingController): TrackingConfigListener

    @Binds
    fun bindEventsTracker(forwarder: AnalyticsEventForwarder): EventsTracker
}
