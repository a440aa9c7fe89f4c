/*
 * LoggedOut is a data object: a single instance whose toString prints its name.
 */
package login

/** Whether a user is signed in, and who: what the login store emits. */
sealed interface LoginState {
    data class LoggedIn(val user: LoggedInUser) : LoginState

    data object LoggedOut : LoginState
}

/** A third-party sign-in's outcome: the state it signed in to, or why it failed. */
typealias LogoutUrlResponse = Result<LoginState>
