/*
 * Runs logout in the ViewModel scope and reports progress to the UI as a fixed sequence of
 * one-shot effects sent over a channel.
 */
package app.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LogoutViewModel @Inject constructor(
    private val logoutHelper: LogoutHelper
) : ViewModel(), LogoutContract {

    /**
     * With unlimited capacity, send never suspends, so effects queue up until the UI collects
     * them.
     */
    private val effectChannel = Channel<LogoutContract.Effect>(capacity = Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each effect to only one collector, and each effect is consumed once.
     */
    override val effect = effectChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow(LogoutContract.State())
    override val state: StateFlow<LogoutContract.State> = mutableState.asStateFlow()

    override fun event(event: LogoutContract.Event) {

    }

    fun performLogout(logoutUrl: String?) {
        viewModelScope.launch {
            effectChannel.send(LogoutContract.Effect.ShowLoggingOutDialog)
            try {
                // The result is only logged; the hide and success effects follow whether logout
                // returned true, returned false or threw.
                val logoutResult = logoutHelper.logout(logoutUrl)
                Logger.debug("logout result=%s", logoutResult)
            } catch (ex: Exception) {
                Logger.logException(ex)
            }

            effectChannel.send(LogoutContract.Effect.HideLoggingOutDialog)

            // Waits half a second after hiding the dialog before signalling success.
            delay(500)

            effectChannel.send(LogoutContract.Effect.OnLogoutSucceeded)
        }
    }
}
