/*
 * Wires Google sign-in into the activity component: any TokenSource request gets a
 * GoogleIdTokenSource, built with a CredentialManager and the qualified client id string. Both
 * provided values are created from the application context, while GoogleIdTokenSource also takes
 * the activity context.
 */
package credentials

import android.content.Context
import androidx.credentials.CredentialManager
import com.melvonex.app.R
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import login.TokenSource

@Module
@InstallIn(ActivityComponent::class)
interface CredentialModule {

  @Binds
  fun bindCredentialManager(google: GoogleIdTokenSource): TokenSource

  companion object {
    /**
     * No scope is declared, so each injection point gets its own CredentialManager instance.
     */
    @Provides
    fun provideCredentialManager(
      @ApplicationContext context: Context,
    ): CredentialManager = CredentialManager.create(context)

    /** The server's OAuth client id that Google's id tokens are issued for. */
    @Provides
    @ClientIdQualifier
    fun provideClientId(@ApplicationContext context: Context): String = context.getString(R.string.default_web_client_id)
  }
}
