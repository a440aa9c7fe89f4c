/*
 * Sets up the Hilt application: it keeps the app's locale in step through LocaleUpdater, starts
 * startup services, and offers getters that read IDs and settings for other code.
 * attachBaseContext wraps the base context before onCreate runs. onCreate then saves the shared
 * instance and context, runs the component and setup initializers, and starts two Firebase
 * requests. When their results differ from the values in AppSettings, the new values are saved and
 * the user agent is rebuilt. Injected initializer sets run during injection: one set runs at once,
 * the other on a background coroutine after a delay.
 */
package com.melvonex.app.app

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.hilt.work.HiltWorkerFactory
import app.setup.CampaignAssetReader
import com.melvonex.app.R
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.download.FileDownloadReceiver
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talbevio.smartviewsdk.SmartViewManager
import com.webengage.sdk.android.WebEngage
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import debug.DebugEligibility
import app.device.DeviceInfo
import app.device.LanguageManager
import di.AppInitializers
import app.di3.BaseQualifier
import io.adtrace.sdk.AdTrace
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locale.LocaleUpdater
import setup.AppSetup
import app.tracking.TrackingJsonBuilder
import timber.log.Timber

/**
 * The Hilt application class, which also acts as WorkManager's configuration provider so that
 * workers are built by the injected HiltWorkerFactory.
 */
@HiltAndroidApp
class App : BaseApp(), androidx.work.Configuration.Provider {

    /**
     * Wrapped in Lazy, so DebugEligibility is built only when isDebugEligible is first read.
     */
    @Inject
    lateinit var debugEligibility: dagger.Lazy<DebugEligibility>

    /**
     * Hilt sets this during super.onCreate(); getWorkManagerConfiguration reads it, so the
     * configuration must not be requested before injection.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    val brandPackage: String
        get() = "com.forsitv"

    val deviceId: String?
        get() = DeviceInfo.getDeviceUuid()

    val flavorCode: String
        get() = "W"

    /**
     * Casts the untyped Lazy from EntryPointApplication to Gson, which matches LazyEntryPoint's
     * declared Lazy<Gson>; the JSON is rebuilt on each read.
     */
    val gsonJson: String?
        get() = TrackingJsonBuilder.buildAdtraceJson(lazyComponent.get() as Gson)

    val instanceId: String?
        get() = AppSettings.firebaseInstanceId

    val launcherIcon: Int
        get() = R.mipmap.ic_launcher

    val notificationIcon: Int
        get() = R.drawable.ic_stat_icon

    val prefs: SharedPreferences
        get() = getSharedPreferences("saba_pref", MODE_PRIVATE)

    override fun getWorkManagerConfiguration(): androidx.work.Configuration {
        return androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).build()
    }

    val isDebugEligible: Boolean
        get() = debugEligibility.get().isEligible()

    /**
     * Property initializers run in the constructor, so this exists before the framework calls
     * attachBaseContext.
     */
    private val localeUpdater = LocaleUpdater()

    /**
     * Built once, on the first read of serializedSettings; gsonJson uses a different, injected
     * Gson.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .setLenient()
            .create()
    }

    /**
     * Returns AppSettings.trackerAbTest, or "Not set yet" only when it is null; an empty string
     * passes through.
     */
    val savedInstanceId: String
        get() {
            val s = AppSettings.trackerAbTest
            return s ?: "Not set yet"
        }

    val serializedSettings: String
        get() = TrackingJsonBuilder.buildUserJson(gson)

    val storedServer: String
        get() {
            val s = AppSettings.afcn
            return s ?: "Not set yet"
        }

    val userId: String
        get() = UserManager.token.orEmpty()

    val userName: String
        get() = UserManager.username.orEmpty()

    fun createDownloadReceiverIntent(): Intent {
        return Intent(this, FileDownloadReceiver::class.java)
    }

    /**
     * Every caller gets the context after LocaleUpdater has processed it, not the raw one.
     */
    override fun getApplicationContext(): Context {
        val updater = localeUpdater
        val applicationContext = super.getApplicationContext()
        return updater.getApplicationContext(applicationContext)
    }

    /**
     * Sets the default locale from LanguageManager before wrapping, then installs the wrapped
     * context as the base, so resources resolve through it from the start.
     */
    override fun attachBaseContext(base: Context) {
        localeUpdater.setDefaultLocale(base, LanguageManager.getLocale(base))
        super.attachBaseContext(localeUpdater.attachBaseContext(base))
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeUpdater.onConfigurationChanged(this)
    }

    /**
     * super.onCreate() must come first because Hilt injects there; instance and
     * localeUpdatedContext are then set before initFirebase, whose callbacks read
     * localeUpdatedContext.
     */
    public override fun onCreate() {
        super.onCreate()
        instance = this
        localeUpdatedContext = (this as Context)
        networkComponent.initializeAll(this)
        AppSetup.initialize(this)
        initFirebase()
        setCrashlyticsKeys()
        dataComponent.logRemoteConfig()
    }

    override fun onTerminate() {
        Timber.d("onTerminate")
        SmartViewManager.getValue(this).stopService()
        dataComponent.resetState()
        super.onTerminate()
    }

    fun logException(ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    /**
     * Replaces the shared context used by later calls such as the AdTrace push-token update, then
     * rebuilds the user agent.
     */
    fun updateLocaleContext(updatedContext: Context) {
        localeUpdatedContext = updatedContext
        refreshDeviceInfo()
    }

    /**
     * Starts two independent async requests; their callbacks run later and in no fixed order.
     */
    private fun initFirebase() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (task.isSuccessful()) {
                    val token = task.getResult()
                    // The token is saved and sent to AdTrace only when it is non-empty and differs
                    // from the stored one; WebEngage gets it on every successful fetch.
                    if (isNewToken(token)) {
                        AppSettings.firebaseToken = token
                        AdTrace.setPushToken(token, localeUpdatedContext)
                        refreshDeviceInfo()
                    }
                    val webEngage = WebEngage.get()
                    webEngage.setRegistrationID(token)
                }
            })

        FirebaseAnalytics.getInstance(this)
            .appInstanceId.addOnSuccessListener { instanceId ->
                val logger = Timber.tag("FIREBASE_TOKEN")
                // Logs the stored ID before any overwrite, so the line shows both the old and the
                // new value.
                logger.i(
                    "addOnSuccessListener appInstanceId from[%s]to[%s] ",
                    AppSettings.firebaseInstanceId, instanceId
                )
                // With "abc" stored, an incoming "abc" changes nothing; "xyz" is saved and the
                // user agent is rebuilt.
                if (instanceId != null && isNewInstanceId(instanceId)) {
                    AppSettings.firebaseInstanceId = instanceId
                    refreshDeviceInfo()
                }
            }
    }

    private fun refreshDeviceInfo() {
        DeviceInfo.getInstance().refreshUserAgent()
    }

    private fun isNewInstanceId(instanceId: String?): Boolean {
        return !instanceId.isNullOrEmpty() && AppSettings.firebaseInstanceId != instanceId
    }

    private fun isNewToken(token: String): Boolean {
        return token.isNotEmpty() && AppSettings.firebaseToken != token
    }

    private fun setCrashlyticsKeys() {
        FirebaseCrashlytics.getInstance().setCustomKey("GitSha", " ")
        FirebaseCrashlytics.getInstance().setCustomKey("BuildTime", "11-19-2024 11:25:25 am CET")
    }

    fun setUserAgent(userAgent: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("userAgent", userAgent)
    }

    /**
     * Hilt calls this during injection, which is before onCreate assigns instance; each
     * initializer runs synchronously, and an exception stops the rest.
     */
    @Inject
    fun initializers(@AppInitializers initializers: @JvmSuppressWildcards Set<() -> Unit>) {
        for (initializer in initializers) {
            initializer.invoke()
        }
    }

    /**
     * After 5000 ms on the IO dispatcher, runs each initializer in a coroutine not tied to any
     * lifecycle; one that throws ends the remaining ones.
     */
    @Inject
    fun injectAsyncInitializers(@BaseQualifier asyncInitializers: @JvmSuppressWildcards Set<() -> Unit>) {
        Timber.d("asyncInits()")
        GlobalScope.launch(Dispatchers.IO) {
            delay(5000)
            asyncInitializers.forEach { it.invoke() }
        }
    }

    /**
     * Reads the campaign asset on every access and falls back to "forsi" when the reader returns
     * null.
     */
    val brandName: String
        get() {
            val reader = CampaignAssetReader
            val assets = getAssets()
            val s = reader.readCampaignAsset(assets)
            return s ?: "forsi"
        }

    val appLabel: String
        get() {
            val string = getString(R.string.app_label)
            return string
        }

    companion object {
        val isFeatureEnabled: Boolean = true

        val isDebug: Boolean = false

        /**
         * Assigned only in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set

        /**
         * Starts as the application itself and is replaced by updateLocaleContext.
         */
        lateinit var localeUpdatedContext: Context
            private set

        val appTag: String = "Saba"
    }
}
