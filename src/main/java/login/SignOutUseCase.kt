/*
 * Signs the user out through LoginRepository, discarding the Boolean that signOut returns.
 */
package login

import javax.inject.Inject
import usecase.SuspendUseCase

class SignOutUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) : SuspendUseCase<Unit>() {

    override suspend fun execute(params: Unit) {
        loginRepository.signOut()
    }
}
