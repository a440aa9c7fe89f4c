/*
 * Chooses between URL-based logout and plain sign-out on the login repository.
 */
package app.logout

import login.LoginRepository
import javax.inject.Inject

class LogoutHelperImpl @Inject constructor(
    private val loginRepository: LoginRepository
) : LogoutHelper {
    override suspend fun logout(logoutUrl: String?): Boolean {
        // A null or empty URL means signOut; any other string, even a blank one, goes to
        // logoutWithUrl.
        return if (logoutUrl != null && logoutUrl.isNotEmpty())
            loginRepository.logoutWithUrl(logoutUrl)
        else
            loginRepository.signOut()
    }
}
