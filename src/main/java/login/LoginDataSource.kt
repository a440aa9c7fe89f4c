package login

import kotlinx.coroutines.flow.Flow

interface LoginDataSource {

    /** Emits LoggedOut when no user is logged in. */
    fun observeLoggedInUser(): Flow<LoginState>

    suspend fun login(params: LoginUseCase.LoginParams)

    suspend fun signOut()
}
