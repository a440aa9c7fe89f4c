/*
 * Waits three seconds without blocking the thread, then posts nextSerialPart wrapped in an Event,
 * which must be non-null.
 */
package com.melvonex.app.commons

import app.core.state.Event

import kotlinx.coroutines.delay

suspend fun showNextSerialPart(model: PlayerViewModel) {
    delay(3000)
    model._showNextSerialPart.p(Event(model.playerDataSource.nextSerialPart!!))
}
