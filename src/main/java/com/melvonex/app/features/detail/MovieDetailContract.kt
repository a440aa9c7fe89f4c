/*
 * Defines the MVI contract for the movie detail screen: state holds the loaded movie, one event
 * reports a loaded movie, and effects report bookmark toggling.
 */
package com.melvonex.app.features.detail

import app.core.state.StringResource
import app.mvi.MviViewModel
import com.melvonex.app.models.entities.NewMovie

interface MovieDetailContract :
    MviViewModel<MovieDetailContract.Event, MovieDetailContract.Effect, MovieDetailContract.State> {
    data class State(
        val movie: NewMovie? = null,
    ) {
    }

    sealed interface Event {
        data class OnMovieLoaded(val movie: NewMovie) : Event

    }

    sealed interface Effect {
        data class OnBookmarkToggleFailed(val message: StringResource) : Effect
        /**
         * Carries the resulting bookmark flag and whether toggling stays enabled afterwards.
         */
        data class OnBookmarkToggleSucceeded(val isBookmarked:Boolean, val bookmarkTogglingEnabled: Boolean) : Effect
        data object OnBookmarkStarted : Effect
        data object OnBookmarkFinished : Effect
    }
}
