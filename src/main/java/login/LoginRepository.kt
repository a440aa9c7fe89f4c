/*
 * Declares the operations the login use cases delegate to: observing login state as a Flow,
 * logging in, signing out, and logout through a fetched URL.
 */
package login

import kotlinx.coroutines.flow.Flow

interface LoginRepository {

    fun observeLoggedInUser(): Flow<LoginState>

    suspend fun login(params: LoginUseCase.LoginParams)

    suspend fun signOut(): Boolean

    /**
     * Returns a LogoutUrlResponse built for the given idToken and path.
     */
    suspend fun fetchLogoutUrl(idToken: String, path: String): LogoutUrlResponse

    suspend fun logoutWithUrl(logoutUrl: String): Boolean
}
