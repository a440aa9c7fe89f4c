/*
 * Fetches a Google ID token through Credential Manager. It builds a request for the server client
 * id and asks the lazily created manager, using the activity context. It then casts the returned
 * credential, re-parses its data and wraps the id token string in a Token. Every thrown error,
 * including a credential of another type, becomes a failed Result.
 */
package credentials

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import dagger.Lazy
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import login.Token
import login.TokenSource

class GoogleIdTokenSource @Inject constructor(
  @ClientIdQualifier private val clientId: String,
  @ActivityContext private val context: Context,
  private val credentialManager: Lazy<CredentialManager>
) : TokenSource {

  private fun buildRequest(
    serverClientId: String,
  ): GetCredentialRequest {
    val option = GetGoogleIdOption.Builder()
      .setFilterByAuthorizedAccounts(false)
      .setServerClientId(serverClientId)
      .setAutoSelectEnabled(true)
      .build()
    return GetCredentialRequest.Builder()
      .addCredentialOption(option)
      .build()
  }

  override suspend fun requestIdToken(): Result<Token> = runCatching {
    buildRequest(clientId)
  }.mapCatching {
    // The CredentialManager is only created on the first token request.
    credentialManager.get().getCredential(context, it)
  }.mapCatching {
    it.credential as GoogleIdTokenCredential
  }.mapCatching {
    GoogleIdTokenCredential.createFrom(it.data)
  }.mapCatching {
    Token(it.idToken)
  }

  companion object
}
