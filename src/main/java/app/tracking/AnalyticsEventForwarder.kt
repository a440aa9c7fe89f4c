package app.tracking

import app.analytics.AnalyticsFacade
import dagger.Lazy
import javax.inject.Inject
import forwarding.EventForwarder
import eventparams.PlayVideoParams

class AnalyticsEventForwarder @Inject constructor(
    private val eventsHandler: Lazy<AnalyticsFacade>,
) : EventForwarder {

    /**
     * The facade is resolved only on the first forwarded event, not when this forwarder is
     * constructed.
     */
    override fun forward(params: PlayVideoParams) {
        eventsHandler.get()
            .logPlayVideo(params.contentId(), params.properties(), params.params())
    }

}
