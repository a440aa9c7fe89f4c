/*
 * Loads the app config on a background dispatcher as soon as the view model is created, then
 * applies it on the scope's own dispatcher. Applying it means writing the cast and explore
 * switches to AppSettings, emitting a language-update effect, and pushing three updates into the
 * feature flags. State starts as loading and is exposed read-only. Effects travel through a
 * channel to the UI. Any exception from loading or applying is logged and not rethrown.
 */
package com.melvonex.app.features.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.app.config.AppSettings
import app.config.AppConfig
import debug.DebugEligibility
import app.di3.ClassRetainedQualifierI
import flags.FeatureFlagUpdates
import flags.FeatureFlags
import logging.Logger
import app.tracking.TrackingConfigListener
import app.update.UpdateComponent
import app.config2.AppConfigInitializer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    @param:ClassRetainedQualifierI private val ioDispatcher: CoroutineDispatcher,
    private val appConfigFetcher: UpdateComponent,
    private val featureFlags: dagger.Lazy<FeatureFlags>,
    private val trackingInitializer: dagger.Lazy<TrackingConfigListener>,
    private val appConfigInitializer: dagger.Lazy<AppConfigInitializer>,
    private val debugEligibility: DebugEligibility,
) : SplashContract, ViewModel() {

    /**
     * Unlimited capacity means send never suspends, so effects emitted before the UI starts
     * collecting are buffered until it does.
     */
    private val effectChannel = Channel<SplashContract.Effect>(capacity = Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to one collector only, so two collectors would split the
     * effects between them.
     */
    override val effect: Flow<SplashContract.Effect> = effectChannel.receiveAsFlow()

    private val mutableState: MutableStateFlow<SplashContract.State> =
        MutableStateFlow(SplashContract.State(isLoading = true))
    override val state: StateFlow<SplashContract.State> = mutableState.asStateFlow()

    init {
        // Starting the fetch at construction means no caller has to trigger it, and it is
        // cancelled with viewModelScope.
        fetchAppConfig()
    }

    private fun fetchAppConfig() {
        viewModelScope.launch{
            try {
                // Only the load runs on ioDispatcher; the code after withContext resumes on
                // viewModelScope's dispatcher.
                val config = withContext(ioDispatcher) { appConfigFetcher.loadConfig() }
                handleAppConfig(config)
            } catch (e: Exception) {
                Logger.e(e, "While fetchAppConfig")
            }
        }
    }

    /**
     * AppSettings is written before the language effect is sent, so anything reacting to that
     * effect already sees the new switches.
     */
    private suspend fun handleAppConfig(appConfig: AppConfig) {
        Logger.d("handleAppConfig(), appConfig=%s", appConfig)
        AppSettings.isCastEnabled = appConfig.config.remoteFeaturesConfig.cast.isEnabled
        AppSettings.isExploreEnabled = appConfig.config.remoteFeaturesConfig.explore.isEnabled
        effectChannel.send(SplashContract.Effect.UpdateAppLanguage(appConfig.config.language))
        handleFeatureFlags(appConfig.mobileConfig)
    }

    private suspend fun handleFeatureFlags(mobileConfig: AppConfig.MobileConfig) {
        // The lazy provider creates FeatureFlags here on first use, after the config has loaded;
        // the three updates are applied in the order written.
        featureFlags.get().apply {
            update(FeatureFlagUpdates.GoogleLoginChange(mobileConfig.googleLogin))
            update(FeatureFlagUpdates.NewOneUiChange(mobileConfig.useHighQualityImages))
            update(FeatureFlagUpdates.ClearFlags(mobileConfig.googleLogin))
        }
    }

    override fun event(event: SplashContract.Intent) {

    }
}
