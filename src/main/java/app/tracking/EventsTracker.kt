/*
 * Declares one call that takes a PlaybackEvent to report.
 */
package app.tracking

import app.tracking.events.PlaybackEvent

/** Reports a tracked event to the analytics trackers. */
interface EventsTracker {
    fun track(event: PlaybackEvent)
}
