/*
 * Forwards the casting SDK's device discovery, connection state, cast state and stream lifecycle
 * callbacks to lambdas passed to the constructor. It ignores every buffering, volume, mute,
 * playback control, play start, rejection and error callback. Unlike CastListener, it passes
 * device list changes on.
 */
package cast

import com.talbevio.smartviewsdk.CastState
import com.talbevio.smartviewsdk.ConnectState
import com.talbevio.smartviewsdk.InteractionListener
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Service

class ConnectListener(
    private val onDeviceListUpdated: (List<Service>) -> Unit,
    private val onConnectStateChanged: (ConnectState) -> Unit,
    private val onCastStateChanged: (CastState) -> Unit,
    private val onStreamProgress: (Int) -> Unit,
    private val onStreamStarted: (Int) -> Unit,
    private val onStreamFinished: () -> Unit,
) : InteractionListener {
    /**
     * The SDK's current device list is passed to onDeviceListUpdated as the same list object.
     */
    override fun onDevicesChanged(currentDevicesList: List<Service>) {
        onDeviceListUpdated(currentDevicesList)
    }

    override fun onBufferingComplete() = Unit

    override fun onCastStateChanged(newCastStates: CastState) {
        onCastStateChanged.invoke(newCastStates)
    }

    /**
     * Connection errors are discarded, so a failed connection produces no callback here.
     */
    override fun onConnectionError(e: com.samsung.multiscreen.Error) = Unit

    override fun onPlayStarted() = Unit

    override fun onMuteChanged(isMuted: Boolean) = Unit

    override fun onBufferingStart() = Unit

    override fun onServiceRejected(service: Service) = Unit

    override fun onStreamCompleted() {
        onStreamFinished()
    }

    override fun onPlayTimeChanged(playTime: Int) {
        onStreamProgress(playTime)
    }

    override fun onControlStatusChanged(totalTime: Int, isPlaying: Boolean) = Unit

    override fun onPlaybackStateChanged(isPlayingPlayback: Boolean) = Unit

    /**
     * Play errors are discarded too, so failed playback produces no callback through this
     * listener.
     */
    override fun onPlayError(e: Error?) = Unit

    /**
     * onStreamStarted receives the total time the SDK reports.
     */
    override fun onStreamingStarted(totalTime: Int) {
        onStreamStarted(totalTime)
    }

    override fun onConnectStateChanged(newConnectState: ConnectState) {
        onConnectStateChanged.invoke(newConnectState)
    }

    override fun onBufferingProgress(percent: Int) = Unit

    override fun onVolumeChanged(mVolume: Int) = Unit
}
