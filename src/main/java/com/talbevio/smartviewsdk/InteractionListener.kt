/*
 * Callback contract through which SmartViewManager reports device lists, cast and connection
 * state, buffering, playback progress, volume, mute and errors; every method is abstract, so an
 * implementer must handle each event.
 */
package com.talbevio.smartviewsdk

import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Service

interface InteractionListener {
    fun onCastStateChanged(newCastStates: CastState)
    fun onDevicesChanged(currentDevicesList: List<Service>)
    fun onServiceRejected(service: Service)
    fun onConnectStateChanged(newConnectState: ConnectState)
    fun onBufferingStart()
    fun onBufferingProgress(bufferingProgress: Int)
    fun onConnectionError(connectionError: Error)
    fun onStreamingStarted(streamDuration: Int)
    fun onPlaybackStateChanged(isPlaying: Boolean)
    fun onPlayError(playError: Error?)
    fun onPlayStarted()
    fun onPlayTimeChanged(streamProgress: Int)
    fun onStreamCompleted()
    fun onVolumeChanged(volumeLevel: Int)
    fun onMuteChanged(isMuted: Boolean)
    /**
     * Carries the TV's volume level and mute flag, where a null mute status from the TV arrives as
     * false.
     */
    fun onControlStatusChanged(initialVolume: Int, isMute: Boolean)
    fun onBufferingComplete()
}
