/*
 * Models cast targets as a sealed class hierarchy; every instance holds a mutable castState that
 * starts as DISCONNECTED.
 */
package com.melvonex.app.models.entities

import com.samsung.multiscreen.Service

sealed class CastableDevice(var castState: CastState = CastState.DISCONNECTED) {
    class Phone : CastableDevice()

    class WebOsDevice : CastableDevice()

    /**
     * The only data class variant, so equality compares its service.
     */
    data class SmartViewDevice(val service: Service) : CastableDevice()

    enum class CastState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }
}
