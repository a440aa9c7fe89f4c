package login

import kotlinx.coroutines.flow.Flow

interface LoginRepository {

    /**
     * Non-null user type here, unlike the data source, which may emit null.
     */
    fun observeLoggedInUser(): Flow<LoggedInUser>

    suspend fun login(params: LoginUseCase.Params)

    suspend fun signOut()

    suspend fun fetchLogoutUrl(idToken: String, path: String): LogoutUrlResponse

    suspend fun logoutWithUrl(logoutUrl: String): Any?
}
