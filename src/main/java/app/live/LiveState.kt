/*
 * Models each outcome of loading one live video as a closed set of states, each carrying its live
 * id; only ReadyToWatch holds what playback needs, while NotReady and Failed carry a message to
 * show.
 */
package app.live

import app.core.state.StringResource
import app.model.Live
import app.isp.IspMessage

sealed class LiveState {
    abstract val liveId: String

    data class Cancelled(override val liveId: String) : LiveState()

    data class Failed(
        val message: StringResource,
        override val liveId: String
    ) : LiveState()

    data class Loading(override val liveId: String) : LiveState()

    data class NotReady(
        val message: StringResource,
        override val liveId: String
    ) : LiveState()

    data class ReadyToWatch(
        val title: String,
        val url: String,
        override val liveId: String,
        val viewStats: Live.ViewStats,
        val ispMessage: IspMessage
    ) : LiveState()

    data class ServerError(override val liveId: String) : LiveState()
}
