package login

import javax.inject.Inject
import usecase.SuspendUseCase

class LoginUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) : SuspendUseCase<LoginUseCase.Params>() {

    /**
     * Delegates directly to the repository, so repository failures propagate to the caller.
     */
    override suspend fun execute(params: Params) {
        loginRepository.login(params)
    }

    /**
     * Carries every field the repository needs to record a login; all are required and non-null.
     */
    data class Params(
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
