/*
 * Runs as a started service that listens to the SmartViewManager for as long as the service
 * exists. onCreate stores the manager in sdk and registers this service as its listener, and
 * onDestroy unregisters it. Every callback body is empty, so playback, buffering, device,
 * connection and volume events reach the service but change nothing.
 */
package com.melvonex.app.features.smartview

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.talbevio.smartviewsdk.CastState
import com.talbevio.smartviewsdk.ConnectState
import com.talbevio.smartviewsdk.InteractionListener
import com.talbevio.smartviewsdk.SmartViewManager

class SmartViewService : Service(), InteractionListener {

    /**
     * Null until onCreate runs; onDestroy uses a safe call, so it also works when the manager was
     * never set.
     */
    private var sdk: SmartViewManager? = null

    /**
     * Empty on purpose or not, each callback below only receives the event and keeps no state.
     */
    override fun onPlayStarted() {
    }

    /**
     * Returning null refuses binding, so the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // getValue gives the one manager of the process; this service listens to it until onDestroy.
        sdk = SmartViewManager.getValue(this).apply {
            addInteractionListener(this@SmartViewService)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here ends the link made in onCreate, so the manager no longer holds this
        // service as a listener after destruction.
        sdk?.removeInteractionListener(this)
    }

    override fun onBufferingStart() {
    }

    override fun onStreamingStarted(streamDuration: Int) {
    }

    override fun onBufferingProgress(bufferingProgress: Int) {
    }

    override fun onBufferingComplete() {
    }

    override fun onPlayTimeChanged(streamProgress: Int) {
    }

    override fun onPlayError(playError: com.samsung.multiscreen.Error?) {
    }

    override fun onPlaybackStateChanged(isPlaying: Boolean) {
    }

    override fun onStreamCompleted() {
    }

    override fun onDevicesChanged(currentDevicesList: List<com.samsung.multiscreen.Service>) {
    }

    override fun onConnectionError(connectionError: com.samsung.multiscreen.Error) {
    }

    override fun onCastStateChanged(newCastStates: CastState) {
    }

    override fun onConnectStateChanged(newConnectState: ConnectState) {
    }

    override fun onServiceRejected(service: com.samsung.multiscreen.Service) {
    }

    override fun onControlStatusChanged(initialVolume: Int, isMute: Boolean) {
    }

    override fun onVolumeChanged(volumeLevel: Int) {
    }

    override fun onMuteChanged(isMuted: Boolean) {

    }

    companion object
}
