/*
 * Logs a user in by handing the full parameter set straight to LoginRepository, with no checks or
 * changes of its own.
 */
package login

import javax.inject.Inject
import usecase.SuspendUseCase

class LoginUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) : SuspendUseCase<LoginUseCase.LoginParams>() {

    override suspend fun execute(params: LoginParams) {
        loginRepository.login(params)
    }

    /**
     * Holds jwtToken as a plain String rather than the JwtToken wrapper, alongside the user's
     * identity and contact fields.
     */
    data class LoginParams(
        val jwtToken: String,
        val username: String,
        val lUser: String,
        val lToken: String,
        val name: String,
        val email: String,
        val mobileNumber: String,
        val displayName: String
    )
}
