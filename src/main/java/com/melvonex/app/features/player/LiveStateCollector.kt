/*
 * Passes each LiveState emitted by a collected flow to the activity's bindLiveState, in emission
 * order.
 */
package com.melvonex.app.features.player

import kotlinx.coroutines.flow.FlowCollector
import app.live.LiveState

internal class LiveStateCollector(private val activity: PlayerActivity) : FlowCollector<LiveState> {
    override suspend fun emit(value: LiveState) {
        activity.bindLiveState(value)
    }
}
