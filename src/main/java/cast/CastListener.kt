/*
 * Turns the casting SDK's InteractionListener callbacks into calls on lambdas passed to the
 * constructor, so a caller can react to cast, connection, streaming, buffering, volume, mute and
 * playback events without subclassing. Each overridden callback either forwards its arguments
 * unchanged to one lambda or does nothing. Device list changes, connection errors, play start and
 * service rejection are ignored.
 */
package cast

import com.talbevio.smartviewsdk.CastState
import com.talbevio.smartviewsdk.ConnectState
import com.talbevio.smartviewsdk.InteractionListener
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Service

class CastListener(
    private val onCastStateChanged: (CastState) -> Unit,
    private val onConnectStateChanged: (ConnectState) -> Unit,
    private val onPlayFailed: (Error?) -> Unit,
    private val onStreamStarted: (Int) -> Unit,
    private val onStreamProgress: (Int) -> Unit,
    private val onStreamFinished: () -> Unit,
    private val onBufferingStarted: () -> Unit,
    private val onBufferingCompleted: () -> Unit,
    private val onBufferingProgress: (Int) -> Unit,
    private val onInitialVolume: (Int, Boolean) -> Unit,
    private val onVolumeChanged: (Int) -> Unit,
    private val onPlayerStateChanged: (Boolean) -> Unit,
    private val onMuteStateChanged: (Boolean) -> Unit,
) : InteractionListener {
    /**
     * Device list updates are dropped here, while ConnectListener passes them on.
     */
    override fun onDevicesChanged(currentDevicesList: List<Service>) = Unit

    override fun onBufferingComplete() {
        onBufferingCompleted()
    }

    override fun onCastStateChanged(newCastStates: CastState) {
        onCastStateChanged.invoke(newCastStates)
    }

    /**
     * Connection errors are swallowed, and only play errors reach a lambda, through onPlayFailed.
     */
    override fun onConnectionError(e: com.samsung.multiscreen.Error) = Unit

    override fun onPlayStarted() = Unit

    override fun onMuteChanged(isMuted: Boolean) {
        onMuteStateChanged(isMuted)
    }

    override fun onBufferingStart() {
        onBufferingStarted()
    }

    override fun onServiceRejected(service: Service) = Unit

    override fun onStreamCompleted() {
        onStreamFinished()
    }

    /**
     * Each play time update becomes one onStreamProgress call with the same value.
     */
    override fun onPlayTimeChanged(playTime: Int) {
        onStreamProgress(playTime)
    }

    /**
     * onInitialVolume receives the SDK's total time and playing flag exactly as reported.
     */
    override fun onControlStatusChanged(totalTime: Int, isPlaying: Boolean) {
        onInitialVolume(totalTime, isPlaying)
    }

    override fun onPlaybackStateChanged(isPlayingPlayback: Boolean) {
        onPlayerStateChanged(isPlayingPlayback)
    }

    /**
     * The error may be null and is passed on as it is.
     */
    override fun onPlayError(e: Error?) {
        onPlayFailed(e)
    }

    /**
     * The total time the SDK reports is handed to onStreamStarted.
     */
    override fun onStreamingStarted(totalTime: Int) {
        onStreamStarted(totalTime)
    }

    override fun onConnectStateChanged(newConnectState: ConnectState) {
        onConnectStateChanged.invoke(newConnectState)
    }

    override fun onBufferingProgress(percent: Int) {
        onBufferingProgress.invoke(percent)
    }

    override fun onVolumeChanged(mVolume: Int) {
        onVolumeChanged.invoke(mVolume)
    }
}
