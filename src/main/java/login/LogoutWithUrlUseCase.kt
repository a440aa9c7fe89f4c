/*
 * Fetches a logout URL for a token and path through LoginRepository, returning a Result instead of
 * letting exceptions propagate.
 */
package login

import javax.inject.Inject
import usecase.SuspendUseCase

class LogoutWithUrlUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) : SuspendUseCase<LogoutWithUrlUseCase.Params>() {

    /**
     * Success holds the LogoutUrlResponse; any thrown exception becomes a failure.
     */
    override suspend fun execute(params: Params) = runCatching {
        loginRepository.fetchLogoutUrl(params.token, params.path)
    }

    data class Params(val token: String, val path: String)
}
