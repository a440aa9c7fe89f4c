/*
 * Tracks whether casting is enabled through a LiveData chain. Each change of the stored JWT token
 * becomes a login state, which triggers a remote config load. That config's cast flag is then
 * written to the settings and emitted. The init block attaches a permanent observer to the end of
 * the chain, so the chain runs as soon as the object is built, and each result is posted wrapped
 * in an Event. stopObserving must be called to detach that observer.
 */
package app.cast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.config.AppConfig
import app.core.state.Event
import app.di3.IoDispatcher
import app.update.UpdateComponent
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.auth.UserManager
import kotlinx.coroutines.CoroutineDispatcher
import login.JwtToken
import login.LoggedInUser
import login.LoginState
import preferences.asLiveData
import timber.log.Timber
import javax.inject.Inject

class CastSettingsViewModel @Inject constructor(
    private val appConfigFetcher: UpdateComponent,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Starts from the locally stored cast flag, so a value exists before any remote config
     * arrives.
     */
    private val mutableCastEnabled = MutableLiveData(Event(CastState(AppSettings.isCastEnabled)))

    private val castEnabled: LiveData<Event<CastState>> = mutableCastEnabled

    private val loginState: LiveData<LoginState> = liveData {
        emitSource(UserManager.asLiveData(UserManager::jwtToken))
    }.map { toLoginState(it) }

    /**
     * switchMap drops the previous fetch when the login state changes, so only the latest login's
     * config reaches the chain.
     */
    private val remoteFeatures: LiveData<AppConfig> = loginState.switchMap { fetchRemoteFeatures() }

    private val castEnabledLiveData: LiveData<Boolean> = remoteFeatures.switchMap { checkCastEnabled(it) }

    private val castEnabledObserver = Observer<Boolean> { isEnabled ->
        Timber.tag("CAST").d("castEnabledObserver, isEnabled:[%s]", isEnabled)
        mutableCastEnabled.postValue(Event(CastState(isEnabled)))
    }

    fun getCastEnabled(): LiveData<Boolean> = castEnabledLiveData

    init {
        castEnabledLiveData.observeForever(castEnabledObserver)
    }

    fun stopObserving() {
        Timber.tag("CAST").d("cleanUp")
        castEnabledLiveData.removeObserver(castEnabledObserver)
    }

    private fun fetchRemoteFeatures() =
        liveData(ioDispatcher) {
            // A failed load is only logged and emits nothing, so the cast flag keeps its previous
            // value.
            try {
                val config = appConfigFetcher.loadConfig()
                emit(config)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    private fun checkCastEnabled(appConfig: AppConfig) = liveData(ioDispatcher) {
        emit(applyRemoteFeatures(appConfig))
    }

    // Stores the remote flags in the settings and returns whether cast is enabled.
    private fun applyRemoteFeatures(appConfig: AppConfig): Boolean {
        val castEnabled = appConfig.config.remoteFeaturesConfig.cast.isEnabled
        val isDebug = appConfig.config.debugEnabled
        Timber.tag("CAST").d("remoteFeatures:[%s]", appConfig.config.remoteFeaturesConfig)

        // Both flags go into one bulk edit; if a write throws, the pending edit is cancelled
        // instead of committed and the error is rethrown.
        AppSettings.beginBulkEdit()

        try {
            AppSettings.isCastEnabled = castEnabled
            AppSettings.isDebugEnabled = isDebug
        } catch (e: Exception) {
            AppSettings.cancelBulkEdit()
            throw e
        }

        AppSettings.blockingCommitBulkEdit()

        return castEnabled;
    }

    private fun toLoginState(jwtToken: String?): LoginState {
        // Only whether a token is present is logged, never the token itself.
        Timber.tag("CAST").d("jwtToken:[%s]", if (jwtToken.isNullOrEmpty()) "" else "***")
        return if (jwtToken.isNullOrEmpty()) LoginState.LoggedOut
        else LoginState.LoggedIn(LoggedInUser(UserManager.username.orEmpty(), UserManager.name, JwtToken(jwtToken)))
    }
}
