package login

import kotlinx.coroutines.flow.Flow

interface LoginDataSource {

    /**
     * Emits null when no user is logged in.
     */
    fun observeLoggedInUser(): Flow<LoggedInUser?>

    suspend fun login(params: LoginUseCase.Params)

    suspend fun signOut()
}
