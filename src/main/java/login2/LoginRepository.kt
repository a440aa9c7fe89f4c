/*
 * Persists login credentials in the login DataStore and exposes them as a stream of login states.
 * login writes the token, username and name together. observeLoggedInUser maps every stored
 * snapshot to LoggedIn or LoggedOut. signOut wipes the store, so active observers then receive
 * LoggedOut. Writes run on the injected dispatcher.
 */
package login2

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.di3.ClassRetainedQualifierI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import login.JwtToken
import login.LoggedInUser
import login.LoginDataSource
import login.LoginState
import login.LoginUseCase.LoginParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LoginRepository @Inject constructor(
  @ClassRetainedQualifierI private val ioDispatcher: CoroutineDispatcher,
  @ApplicationContext private val context: Context,
) : LoginDataSource {
  /** Stores the given credentials in the login DataStore. */
  override suspend fun login(params: LoginParams) {
    withContext(ioDispatcher) {
      // DataStore applies this edit as one transaction, so observers never see the token without
      // the username.
      context.loginStore.edit { loginUser ->
        loginUser[jwtTokenKey] = params.jwtToken
        loginUser[usernameKey] = params.username
        loginUser[nameKey] = params.name
      }
    }
  }

  /** Monitor the logged in user changes. */
  override fun observeLoggedInUser(): Flow<LoginState> =
    context.loginStore.data.map { credentials ->
      val username = credentials[usernameKey]
      val token = credentials[jwtTokenKey]
      // A stored but empty username or token still counts as logged out, while a whitespace-only
      // value counts as present.
      if (anyBlank(username, token)) {
        LoginState.LoggedOut
      } else {
        LoginState.LoggedIn(
          LoggedInUser(
            username!!,
            name = credentials[nameKey].orEmpty(), jwtToken = JwtToken(token!!),
          )
        )
      }
    }

  /** Deletes the logged in user's credentials. */
  override suspend fun signOut() {
    withContext(ioDispatcher) {
      context.loginStore.edit {
        // Clears every key in the login store, not only the three credential keys.
        it.clear()
      }
    }
  }

  companion object {
    /** True when either value is missing or empty. */
    private fun anyBlank(username: String?, token: String?) =
      username.isNullOrEmpty() || token.isNullOrEmpty()
  }
}
