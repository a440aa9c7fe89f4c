package app.cast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.config.AppConfig2
import app.core.state.Event
import app.di.IoDispatcher
import app.update.UpdateComponent
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.auth.AuthState
import com.melvonex.app.features.auth.UserManager
import kotlinx.coroutines.CoroutineDispatcher
import preferences.asLiveData
import timber.log.Timber
import javax.inject.Inject

class CastSettingsViewModel @Inject constructor(
    private val appConfigFetcher: UpdateComponent,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Starts from the locally stored flag so observers get a value before the remote config
     * arrives.
     */
    private val mutableCastEnabled = MutableLiveData(Event(CastState(AppSettings.isCastEnabled())))

    private val castEnabled: LiveData<Event<CastState>> = mutableCastEnabled

    private val loginState: LiveData<AuthState> = liveData {
        emitSource(UserManager.asLiveData(UserManager::jwtToken))
    }.map { toLoginState(it) }

    /**
     * Each login state change refetches the remote config, so logging in or out re-reads the cast
     * flag.
     */
    private val remoteFeatures: LiveData<AppConfig2> = loginState.switchMap { fetchRemoteFeatures() }

    private val castEnabledLiveData: LiveData<Boolean> = remoteFeatures.switchMap { checkCastEnabled(it) }

    private val castEnabledObserver = Observer<Boolean> { isEnabled ->
        Timber.tag("CAST").d("castEnabledObserver, isEnabled:[%s]", isEnabled)
        mutableCastEnabled.p(Event(CastState(isEnabled)))
    }

    fun getCastEnabled(): LiveData<Boolean> = castEnabledLiveData

    init {
        // Observed forever from construction; stopObserving must be called or this observer is
        // never removed.
        castEnabledLiveData.k(castEnabledObserver)
    }

    fun stopObserving() {
        Timber.tag("CAST").d("cleanUp")
        castEnabledLiveData.o(castEnabledObserver)
    }

    private fun fetchRemoteFeatures() =
        liveData(ioDispatcher) {
            try {
                val config = appConfigFetcher.loadConfig()
                emit(config)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    private fun checkCastEnabled(appConfig: AppConfig2) = liveData(ioDispatcher) {
        emit(applyRemoteFeatures(appConfig))
    }

    // Stores the remote flags in the settings and returns whether cast is enabled.
    private fun applyRemoteFeatures(appConfig: AppConfig2): Boolean {
        val castEnabled = appConfig.config.remoteFeatures.cast.isEnabled
        val isDebug = appConfig.config.isDebug
        Timber.tag("CAST").d("remoteFeatures:[%s]", appConfig.config.remoteFeatures)

        // Both flags are written in one bulk edit; if either write throws, the edit is cancelled
        // and the error rethrown.
        AppSettings.beginBulkEdit()

        try {
            AppSettings.setCastEnabled(castEnabled)
            AppSettings.setDebugEnabled(isDebug)
        } catch (e: Exception) {
            AppSettings.cancelBulkEdit()
            throw e
        }

        // Blocking commit, safe here because this runs on the IO dispatcher.
        AppSettings.blockingCommitBulkEdit()

        return castEnabled;
    }

    private fun toLoginState(jwtToken: String?): AuthState {
        // The token itself is never logged; only whether it is present.
        Timber.tag("CAST").d("jwtToken:[%s]", if (jwtToken.isNullOrEmpty()) "" else "***")
        return if (jwtToken.isNullOrEmpty()) AuthState.LOGGED_OUT else AuthState.LOGGED_IN
    }
}
