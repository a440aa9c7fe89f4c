/*
 * Waits three seconds without blocking the thread, then posts recommendedMovies wrapped in an
 * Event; the list must be non-null.
 */
package com.melvonex.app.commons

import app.core.state.Event

import kotlinx.coroutines.delay

suspend fun showRecommendedMovies(model: PlayerViewModel) {
    delay(3000)
    model._showRecommendedMovies.p(Event(model.playerDataSource.recommendedMovies!!))
}
