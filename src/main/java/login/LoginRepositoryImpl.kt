/*
 * Combines a local store of the signed-in user with the server's login API. Observing the user and
 * login go straight to the store. Both sign-out paths call the server first, then clear the store,
 * and report true only when the response's data type is "success". fetchLogoutUrl wraps the whole
 * third-party sign-in in runCatching, so every failure, a refusal included, comes back as a failed
 * Result rather than a thrown exception.
 */
package login

import com.talbevio.network.features.login.LoginApi
import com.talbevio.network.features.login.LoginWithThirdPartyAppRequestBody
import device.DeviceLocale
import javax.inject.Inject

/** The signed-in user kept by the login store, and the server's sign-in and sign-out calls. */
class LoginRepositoryImpl @Inject constructor(
    private val dataSource: LoginDataSource,
    private val loginApi: LoginApi,
) : LoginRepository {
    override fun observeLoggedInUser() = dataSource.observeLoggedInUser()

    override suspend fun login(params: LoginUseCase.LoginParams) = dataSource.login(params)

    /** Ends the session on the server, then forgets the user whatever the server answered. */
    override suspend fun signOut(): Boolean {
        // runCatching stops a network failure from skipping the local sign-out below; a failed
        // call yields null and so false.
        val result = runCatching { loginApi.logout(DeviceLocale.currentLanguage()) }
        dataSource.signOut()
        return result.getOrNull()?.data?.type == "success"
    }

    override suspend fun logoutWithUrl(logoutUrl: String): Boolean {
        val result = runCatching { loginApi.logoutWithUrl(logoutUrl) }
        dataSource.signOut()
        return result.getOrNull()?.data?.type == "success"
    }

    /** Signs in with a third party's id token at [path]; a refusal fails with a [GoogleLoginException]. */
    override suspend fun fetchLogoutUrl(idToken: String, path: String): LogoutUrlResponse = runCatching {
        val attributes = loginApi.loginWithThirdPartyToken(path, LoginWithThirdPartyAppRequestBody(idToken))?.data?.loginAttributes
        val error = attributes?.error
        // A missing or empty token or username counts as a refusal; for example, a response that
        // has a token but an empty username still fails.
        if (attributes?.token.isNullOrEmpty() || attributes?.username.isNullOrEmpty()) {
            throw GoogleLoginException(error?.detail, error?.reactUrl)
        }
        LoginState.LoggedIn(LoggedInUser(attributes!!.username!!, attributes.name.orEmpty(), JwtToken(attributes.token!!)))
    }
}
