/*
 * Drives the splash screen. On creation it shows the cached splash icon, subscribes messaging to a
 * topic and logs the app open. onDataLoad fetches the app config on IO and applies it on the main
 * thread. Success or failure of that fetch then starts the intro fetch, unless the intro was
 * already shown. The intro result and the view's resumeIntroDisplay call meet through
 * dataRequested and introLoaded: whichever arrives second shows the intro items or navigates to
 * main. The view is held weakly, so view calls are skipped once it is cleared or collected.
 */
package com.melvonex.app.features.splash

import app.analytics.AnalyticsFacade
import app.config2.AppConfigInitializer
import app.config2.AppUpdateUseCase
import presenter.Presenter
import com.melvonex.app.config.AppSettings
import com.melvonex.app.intro.models.IntroWrapper
import com.melvonex.app.models.entities.CheckUpdateResponse
import com.melvonex.app.models.entities.IconBar
import com.melvonex.app.models.entities.IconsList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.talbevio.network.features.update.AppConfig
import debug.DebugEligibility
import app.core.state.ErrorCodeMapper
import introlist.GetIntroListUseCase
import io.reactivex.disposables.Disposable
import app.pages.PageStateListener
import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import timber.log.Timber
import app.tracking.TrackingConfigListener
import app.tracking.TrackingRemoteConfig
import app.tracking.toTrackingRemoteConfig
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import javax.inject.Inject

class SplashPresenter @Inject constructor(
    private val getIntroListUsecase: GetIntroListUseCase,
    private val getAppUpdateUsecase: AppUpdateUseCase,
    private val firebaseMessaging: dagger.Lazy<FirebaseMessaging>,
    private val appEventsHandler: AnalyticsFacade,
    private val trackingInitializer: TrackingConfigListener,
    private val appConfigInitializer: AppConfigInitializer,
    private val debugEligibility: DebugEligibility,
) : Presenter {
    /**
     * Kept so detachView can dispose in-flight requests; each new fetch replaces the stored
     * reference.
     */
    private var introDisposable: Disposable? = null
    private var configDisposable: Disposable? = null
    /**
     * Every view call goes through viewRef?.get()?, so calls made after detachView clears the
     * reference do nothing.
     */
    private var viewRef: WeakReference<SplashView>? = null

    /**
     * Set once the view asks to continue past the splash; the intro state is then
     * dispatched as soon as it is available.
     */
    private var dataRequested = false
    /**
     * Set only on a successful intro fetch; introItems may still be null or empty then, which
     * makes dispatchIntroState navigate to main.
     */
    private var introLoaded = false
    private var introItems: ArrayList<IntroWrapper>? = null

    override fun attachView(view: PageStateListener) {
        // Throws ClassCastException if the attached listener is not a SplashView.
        viewRef = WeakReference(view as SplashView)
    }

    override fun detachView() {
        introDisposable?.dispose()
        configDisposable?.dispose()
        viewRef?.clear()
    }

    override fun onCreate() {
        super.onCreate()
        // Reads the icons list already in AppSettings; with none stored yet, the default icon is
        // shown.
        showSplashIcon()

        try {
            // Failures are logged and reported without stopping onCreate, so logAppOpen still
            // runs.
            firebaseMessaging.get().subscribeToTopic("android")
        } catch (e: Exception) {
            Timber.d(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        appEventsHandler.logAppOpen()
    }

    override fun onStart() {
        // no-op
    }

    override fun onStop() {
        // no-op
    }

    override fun onPause() {
        // no-op
    }

    /**
     * Fetches the `App Config`.
     */
    override fun onDataLoad(refresh: Boolean) {
        viewRef?.get()?.hideLoader()

        // The refresh flag is not used; each call starts a new config fetch.
        fetchAppConfig()
    }

    override fun onRefreshData() {
        super.onRefreshData()
    }

    fun resumeIntroDisplay() {
        // Example: if the intro already loaded (introLoaded true), dispatch happens now; if not,
        // setting this flag lets parseIntroResponse dispatch later. When the intro was already
        // shown no fetch is made, so dispatch must happen here.
        dataRequested = true
        if (AppSettings.isIntroShown || introLoaded) {
            dispatchIntroState()
        }
    }

    private fun fetchAppConfig() {
        // Errors go to handleAppConfigFetchFailure, which still starts the intro fetch, so the
        // splash continues without a config.
        configDisposable = getAppUpdateUsecase.execute("4.11")
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(::parseAppConfigResponse, ::handleAppConfigFetchFailure)
    }

    private fun fetchIntro() {
        // onLoadStarted and onLoadFinished bracket the request on both the success and the error
        // path.
        introDisposable = getIntroListUsecase.execute()
            .doOnSubscribe { viewRef?.get()?.onLoadStarted() }
            .doOnError { viewRef?.get()?.onLoadFinished() }
            .doOnSuccess { viewRef?.get()?.onLoadFinished() }
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(::parseIntroResponse, ::handleIntroFetchFailure)
    }

    private fun parseAppConfigResponse(checkUpdateResponse: CheckUpdateResponse?) {
        Timber.d("parseAppConfigResponse() called with: checkUpdateResponse = [$checkUpdateResponse]")
        // Stored even when null, which replaces any earlier cached response.
        AppSettings.appConfigApiResponse = checkUpdateResponse
        val appConfig = checkUpdateResponse?.appConfig
        // A missing config or flag counts as disabled; only an explicit true enables it.
        AppSettings.isCastEnabled = appConfig?.castEnable == true
        AppSettings.isExploreEnabled = appConfig?.glanceEnable == true

        // Tracking always receives a non-null config, even when appConfig is null.
        trackingInitializer.onConfigChanged(appConfig.resolveConfig())
        appConfigInitializer.onConfigReceived(appConfig)

        // The language value is only logged; what follows depends on AppSettings.isIntroShown
        // alone.
        checkLanguageConfig(appConfig?.lang)
        handleIconsList(checkUpdateResponse?.iconsList)
    }

    // Falls back to the empty tracking config when there is no app config or it cannot be mapped.
    private fun AppConfig?.resolveConfig(): TrackingRemoteConfig {
        return this?.toTrackingRemoteConfig() ?: TrackingRemoteConfig.disabled()
    }

    private fun handleIconsList(list: IconsList?) {
        // Saved before showSplashIcon, which reads it back from AppSettings, so the splash icon
        // reflects this response.
        AppSettings.iconsList = list
        showSplashIcon()
        showIconBar(list?.iconBar)
    }

    private fun parseIntroResponse(list: ArrayList<IntroWrapper>?) {
        introItems = list
        introLoaded = true
        // Before the view asks to continue, only the first item is previewed; the full list waits
        // for resumeIntroDisplay.
        if (dataRequested) {
            dispatchIntroState()
        } else {
            list?.getOrNull(0)?.let {
                viewRef?.get()?.showIntro(it)
            }
        }
    }

    /**
     * Show icon bar based on provided response!
     */
    private fun showIconBar(iconBar: IconBar?) {
        iconBar ?: return

        val iconUrls = iconBar.mapIconBarUrls()
        viewRef?.get()?.showIconBar(iconUrls)
    }

    private fun IconBar.mapIconBarUrls(): List<String> {
        // Nine entries in fixed order, colored, dark and light for vitrine, category and mine. A
        // missing URL becomes an empty string so positions stay aligned.
        return listOf(
            vitrineColored ?: "",
            vitrineDark ?: "",
            vitrineLight ?: "",
            categoryColored ?: "",
            categoryDark ?: "",
            categoryLight ?: "",
            mineColored ?: "",
            mineDark ?: "",
            mineLight ?: "",
        )
    }

    private fun showSplashIcon() {
        val splashIconUrl = AppSettings.iconsList?.splashIcon
        // A null or empty URL falls back to the default icon.
        if (splashIconUrl.isNullOrEmpty()) {
            viewRef?.get()?.showDefaultSplashIcon()
        } else {
            viewRef?.get()?.showSplashIcon(splashIconUrl)
        }
    }

    private fun checkLanguageConfig(appDefaultLang: String?) {
        Timber.d("checkLanguageConfig() called with: appDefaultLang = [%s]", appDefaultLang)

        if (AppSettings.isIntroShown) {
            return
        }
        fetchIntro()
    }

    private fun handleAppConfigFetchFailure(e: Throwable) {
        Timber.e(e, "handleAppConfigFetchFailure()")
        checkLanguageConfig(null)
    }

    private fun handleIntroFetchFailure(e: Throwable): Boolean {
        Timber.e(e, "While getIntroListUsecase")
        if (debugEligibility.isEligible()) {
            viewRef?.get()?.showException(e)
        }
        // A missing host shows the offline state instead of the mapped message; the exception
        // view, when eligible, appears in both cases.
        if (e is UnknownHostException) {
            viewRef?.get()?.showNoInternet()
            return true
        }
        viewRef?.get()?.showError(ErrorCodeMapper.INSTANCE.toMessage(e))
        return false
    }

    private fun dispatchIntroState() {
        val items = introItems
        // Null or empty items skip the intro and go straight to main.
        if (!items.isNullOrEmpty()) {
            viewRef?.get()?.showIntroItems(items)
            return
        }
        viewRef?.get()?.navigateToMain()
    }

}
