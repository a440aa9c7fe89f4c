package app.tracking.events

/** A title's play: its uid, the trackers its link carried and the title's event parameters. */
data class PlaybackEvent(
    val contentId: String,
    val properties: Map<String, String>,
    val params: Map<String, String>,
)
