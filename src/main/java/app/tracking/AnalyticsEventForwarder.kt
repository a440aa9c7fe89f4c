/*
 * Forwards each playback event to the analytics facade as a play-video log, with its content id,
 * properties and params, and creates the facade lazily.
 */
package app.tracking

import app.analytics.AnalyticsFacade
import dagger.Lazy
import javax.inject.Inject
import app.tracking.events.PlaybackEvent

class AnalyticsEventForwarder @Inject constructor(
    private val eventsHandler: Lazy<AnalyticsFacade>,
) : EventsTracker {

    override fun track(event: PlaybackEvent) {
        eventsHandler.get()
            .logPlayVideo(event.contentId, event.properties, event.params)
    }

}
