/*
 * Exposes the repository's login-state Flow to callers; the params argument is ignored.
 */
package login

import javax.inject.Inject
import usecase.BaseUseCase

class ObserveLoggedInUserUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseUseCase() {

    override fun execute(params: Any) = loginRepository.observeLoggedInUser()
}
