/*
 * Declares the MVI contract for logout: one-shot effects show and hide the progress dialog and
 * signal success, while State records whether logout is running.
 */
package app.logout

import app.mvi.MviViewModel

interface LogoutContract : MviViewModel<LogoutContract.Event, LogoutContract.Effect, LogoutContract.State> {
    sealed interface Event

    sealed interface Effect {
        data object ShowLoggingOutDialog : Effect
        data object HideLoggingOutDialog : Effect
        data object OnLogoutSucceeded : Effect
    }

    data class State(
        val isLoggingOut: Boolean = false
    )
}
