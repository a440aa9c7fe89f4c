/*
 * Discovers TV services with the Samsung multiscreen Search, keeps only those that pass the
 * asynchronous default-media-player support check, and pushes the list to every registered
 * InteractionListener. connect() repeats that check, stores the connected service and builds a
 * VideoPlayer whose message listener turns TV events into listener calls. playContent and the
 * transport methods then drive that player, and each does nothing while no player exists. All
 * calls rely on shared state: the service list, the connected service, the player and the listener
 * list, which both SDK callbacks and caller methods change. The intended order is startDiscovery,
 * then connect, then playContent and the controls, and finally disconnect or stopService.
 */
package com.talbevio.smartviewsdk

import android.content.Context
import android.net.Uri
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Player
import com.samsung.multiscreen.Result
import com.samsung.multiscreen.Search
import com.samsung.multiscreen.Service
import com.samsung.multiscreen.VideoPlayer
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class SmartViewManager private constructor(context: Context) {

    /**
     * Created and given its callbacks in init, but it only scans once startDiscovery() is called.
     */
    private val search: Search
    /**
     * Holds only services whose support check returned true; this same list object is handed to
     * listeners and returned by getAvailableServices, so they see later changes.
     */
    private val availableServices = ArrayList<Service>()
    /**
     * Set by a successful connect, cleared by disconnect, and also writable directly through
     * setConnectedService.
     */
    private var connectedService: Service? = null
    /**
     * Assigned in initMediaPlayer; null until the first successful connect, which turns every
     * player control into a no-op.
     */
    private var videoPlayer: VideoPlayer? = null
    /**
     * Listeners are notified in the order they were added; the same listener added twice receives
     * every event twice.
     */
    private val interactions = ArrayList<InteractionListener>()
    private val spareList = ArrayList<Any>()

    /**
     * The constructor is private, so instances come only through this companion, which hands
     * ::SmartViewManager to LazyValue along with a Context argument.
     */
    companion object : LazyValue<SmartViewManager, Context>(::SmartViewManager)

    init {
        search = Service.search(context)
        search.setOnStartListener { Timber.d("Search.onStart()") }
        search.setOnStopListener { Timber.d("Search.onStop()") }
        // A service already listed is skipped; a new one is added only after checkIfSupported's
        // asynchronous answer.
        search.setOnServiceFoundListener { service ->
            Timber.d("Service.onFound():[%s], availableServices:[%s]", service, availableServices)
            if (service != null && !availableServices.contains(service)) {
                checkIfSupported(service)
            }
        }

        // Listeners receive the updated list even when the lost service was never in it.
        search.setOnServiceLostListener { service ->
            Timber.d("Service.onLost():[%s]", service)
            if (service != null) {
                availableServices.remove(service)
                interactions.forEach { inter -> inter.onDevicesChanged(availableServices) }
            }
        }
    }

    // Only services that support the default media player are offered to listeners.
    private fun checkIfSupported(service: Service) {
        Timber.d("checkIfSupported()")
        service.isDMPSupported(object : Result<Boolean> {
            override fun onSuccess(result: Boolean?) {
                Timber.d("checkIfSupported().isDMPSupported:[%s]", result)
                // The result is a nullable Boolean, so both null and false leave the service out
                // of the list.
                if (result == true) {
                    availableServices.add(service)
                    interactions.forEach { it.onDevicesChanged(availableServices) }
                }
            }

            // An error is ignored: the service stays unlisted and no listener is told.
            override fun onError(error: Error) {}

        })
    }

    fun startDiscovery() {
        Timber.d("startDiscovery()")
        search.start()
    }

    /**
     * disconnect runs first so listeners get IDLE and playback stops; the cleared list is not sent
     * to listeners.
     */
    fun stopService() {
        Timber.d("stopService()")
        disconnect()
        search.stop()
        availableServices.clear()
    }

    fun isSearching(): Boolean{
        // The elvis operator turns a null from the SDK into false.
        return search.isSearching ?: false
    }

    /**
     * Replays the current state to the new listener: the device list if it is non-empty, and
     * CONNECTED only when there are devices and a connected service; if connected but the list is
     * empty, nothing is replayed.
     */
    fun addInteractionListener(interaction: InteractionListener) {
        interactions.add(interaction)
        Timber.d("addInteractionListener(%s), availableServicesList:[%s], connectedService:[%s]", interaction, availableServices, connectedService)
        if(availableServices.isNotEmpty()){
            interaction.onDevicesChanged(availableServices)
            if(connectedService != null){
                interaction.onCastStateChanged(CastState.CONNECTED)
            }
        }
    }

    fun removeInteractionListener(interaction: InteractionListener) {
        interactions.remove(interaction)
    }

    /**
     * Emits CONNECTING at once; success leads to CONNECTED and player setup, false leads to
     * onServiceRejected then IDLE, and an error leads to onConnectionError then IDLE. No earlier
     * connection is closed first.
     */
    fun connect(service: Service) {
        Timber.d("connect(), service:[%s]", service)
        interactions.forEach { it.onCastStateChanged(CastState.CONNECTING) }
        service.isDMPSupported(object : Result<Boolean> {
            override fun onSuccess(result: Boolean?) {
                Timber.d("onSuccess:[%s]", result)
                if (result == true) {
                    // Must be set before initMediaPlayer, which builds the player from
                    // connectedService.
                    connectedService = service
                    interactions.forEach { it.onCastStateChanged(CastState.CONNECTED) }
                    initMediaPlayer()
                } else {
                    interactions.forEach { it.onServiceRejected(service) }
                    interactions.forEach { it.onCastStateChanged(CastState.IDLE) }
                }
            }

            override fun onError(error: Error) {
                Timber.e("onError:[%s]", error)
                interactions.forEach { it.onConnectionError(error) }
                interactions.forEach { it.onCastStateChanged(CastState.IDLE) }
            }

        })
    }

    private fun initMediaPlayer() {
        Timber.d("initMediaPlayer, connectedService:[%s]", connectedService)
        // The player is null if connectedService is null, and then no message listener or
        // watermark is set.
        videoPlayer = connectedService?.createVideoPlayer("StreamApp")
        videoPlayer?.let { player ->
            player.setDebug(false)
            player.addOnMessageListener(object : VideoPlayer.OnVideoPlayerListener {
                override fun onVolumeChange(level: Int) {
                    Timber.d("onVolumeChange(), level:[%s]", level)
                    interactions.forEach { it.onVolumeChanged(level) }
                }

                override fun onApplicationSuspend() {
                    Timber.d("onApplicationSuspend")
                }

                override fun onUnMute() {
                    Timber.d("onUnMute")
                    interactions.forEach { it.onMuteChanged(false) }
                }

                override fun onGetList(details: JSONArray?) {
                    Timber.d("onGetList:[%s]", details)
                }

                override fun onApplicationResume() {
                    Timber.d("onApplicationResume()")
                }

                override fun onCurrentPlayTime(time: Int) {
                    interactions.forEach { it.onPlayTimeChanged(time) }
                }

                override fun onPrevious() {
                    Timber.d("onPrevious")
                }

                override fun onBufferingProgress(percentage: Int) {
                    Timber.d("onBufferingProgress:[%s]", percentage)
                    interactions.forEach { it.onBufferingProgress(percentage) }
                }

                // A null mute status is reported as unmuted; the repeat mode is only logged.
                override fun onControlStatus(level: Int, muteStatus: Boolean?, repeateStatus: Player.RepeatMode?) {
                    Timber.d("onControlStatus() volLevel:[%s], muteStatus:[%s], repeatStatus:[%s]", level, muteStatus, repeateStatus)
                    interactions.forEach { it.onControlStatusChanged(level, muteStatus == true) }
                }

                // Stop and pause are both reported to listeners as not playing.
                override fun onStop() {
                    Timber.d("onStop")
                    interactions.forEach { it.onPlaybackStateChanged(false) }
                }

                override fun onRemoveFromList(details: JSONObject?) {
                    Timber.d("onRemoveFromList:[%s]", details)
                }

                // Player errors are only logged and never reach listeners.
                override fun onError(error: Error?) {
                    Timber.d("addOnMessageListener.onError(), error:[%s], message:[%s]", error, error?.message)
                }

                override fun onForward() {
                    Timber.d("onForward()")
                }

                override fun onPlay() {
                    Timber.d("onPlay")
                    interactions.forEach { it.onPlaybackStateChanged(true) }
                }

                override fun onClearList() {
                    Timber.d("onClearList")
                }

                override fun onRewind() {
                    Timber.d("onRewind")
                }

                override fun onAddToList(details: JSONObject?) {
                    Timber.d("onAddToList:[%s]", details)
                }

                override fun onPlayerInitialized() {
                    Timber.d("onPlayerInitialized")
                }

                override fun onMute() {
                    Timber.d("onMute")
                    interactions.forEach { it.onMuteChanged(true) }
                }

                override fun onCurrentPlaying(currentItems: JSONObject?, playerType: String?) {
                    Timber.d("onCurrentPlaying(), currentItems:[%s], playerType:[%s]", currentItems, playerType)
                }

                override fun onNext() {
                    Timber.d("onNext")
                }

                override fun onBufferingStart() {
                    interactions.forEach { it.onBufferingStart() }
                    Timber.d("onBufferingStart")
                }

                override fun onPause() {
                    Timber.d("onPause()")
                    interactions.forEach { it.onPlaybackStateChanged(false) }
                }

                override fun onBufferingComplete() {
                    interactions.forEach{it.onBufferingComplete()}
                    Timber.d("onBufferingComplete()")
                }

                override fun onRepeat(mode: Player.RepeatMode?) {
                    Timber.d("onRepeat(), mode:[%s]", mode)
                }

                override fun onStreamingStarted(duration: Int) {
                    interactions.forEach { it.onStreamingStarted(duration) }
                    Timber.d("onStreamingStarted(), duration:[%s]", duration)
                }

                override fun onStreamCompleted() {
                    Timber.d("onStreamCompleted()")
                    interactions.forEach { it.onStreamCompleted() }
                }

                override fun onPlayerChange(playerType: String?) {
                    Timber.d("onPlayerChange:[%s]", playerType)
                }
            })
        }

        val uri = Uri.parse("https://cdn.streamapp.example/_/assets/web/ui/img-ZJrApbljgqrmrfGDVwoeXA/logo-light.png")
        // Sets a watermark image on the TV player from a fixed URL.
        videoPlayer?.setPlayerWatermark(Uri.parse("https://cdn.streamapp.example/public/public/images/footer/brand-logo.png"))
    }

    /**
     * Listeners get IDLE before any teardown; stop is sent before the player's channel is
     * disconnected.
     */
    fun disconnect() {
        Timber.d("disconnect")
        interactions.forEach { it.onCastStateChanged(CastState.IDLE) }
        connectedService = null
        stopPlayer()
        videoPlayer?.disconnect()
    }

    /**
     * Plays only with a connected service: the TV list is cleared, then the video URL and
     * thumbnail strings are parsed into URIs as given. The connect, disconnect and error listeners
     * below are set on every call, connected or not.
     */
    fun playContent(videoUrl: String, title: String, thumbnail: String) {
        Timber.d("playContent(), videoUrl:[%s], title:[%s], thumbnail:[%s]", videoUrl, title, thumbnail)
        if (connectedService != null) {
            videoPlayer?.clearList()

            videoPlayer?.playContent(Uri.parse(videoUrl) , title, Uri.parse(thumbnail), object : Result<Boolean> {
                override fun onSuccess(result: Boolean?) {
                    Timber.d("playContent.onSuccess:[%s]", result)
                    // Called on any onSuccess, whatever its Boolean value.
                    interactions.forEach { it.onPlayStarted() }
                }

                override fun onError(error: Error) {
                    Timber.d("playContent.onError:[%s]", error)
                    interactions.forEach { it.onPlayError(error) }
                }
            })
        }
        // Channel connect maps to CONNECTED, while both disconnect and a channel error map to
        // DISCONNECTED.
        videoPlayer?.setOnConnectListener { client ->
            Timber.d("videoPlayer.onConnect[%s]", client)
            interactions.forEach { it.onConnectStateChanged(ConnectState.CONNECTED) }
        }
        videoPlayer?.setOnDisconnectListener { client ->
            Timber.d("onDisconnect[%s]", client)
            interactions.forEach { it.onConnectStateChanged(ConnectState.DISCONNECTED) }
        }
        videoPlayer?.setOnErrorListener { error ->
            Timber.e("onError:[%s]", error)
            interactions.forEach { it.onConnectStateChanged(ConnectState.DISCONNECTED) }
        }
    }

    /**
     * This and the controls below forward straight to the player and do nothing while videoPlayer
     * is null.
     */
    fun stopPlayer() {
        videoPlayer?.stop()
    }

    fun play() {
        videoPlayer?.play()
    }

    fun pause() {
        videoPlayer?.pause()
    }

    fun rewind() {
        videoPlayer?.rewind()
    }

    fun forward() {
        videoPlayer?.forward()
    }

    fun volumeUp() {
        videoPlayer?.volumeUp()
    }

    fun volumeDown() {
        videoPlayer?.volumeDown()
    }

    fun mute() {
        videoPlayer?.mute()
    }

    fun unMute() {
        videoPlayer?.unMute()
    }

    /**
     * The position is taken as milliseconds, so seekTo(90000) moves to the 90-second mark.
     */
    fun seekTo(millis: Int) {
        videoPlayer?.seekTo(millis, TimeUnit.MILLISECONDS)
    }

    /**
     * Returns the live internal list rather than a copy, so callers that change it change the
     * manager's state.
     */
    fun getAvailableServices() : ArrayList<Service> {
        return availableServices
    }

    fun getConnectedService() : Service? {
        return connectedService
    }

    /**
     * Only sets the field: no support check runs, no player is created and no listener is
     * notified.
     */
    fun setConnectedService(service: Service?) {
        connectedService = service
    }
}
