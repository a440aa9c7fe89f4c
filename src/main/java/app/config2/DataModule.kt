/*
 * Declares Hilt bindings for the config and update pipeline in the singleton component.
 * ConfigChangeHandler serves as the stored config listener and AppConfigApplier as the config
 * initializer, while providers build the installer, the config fetcher and the update handler. The
 * fetcher receives the listener, so its stored config changes reach ConfigChangeHandler. The
 * handler in turn wraps the fetcher and the installer, so Dagger builds those two first.
 */
package app.config2

import app.update.StoredConfigsListener
import app.update.UpdateComponent
import app.update.UpdateComponentImpl
import app.update.FileDownloader
import app.preferences.ContextPreferenceStore
import app.serialization.BaseUrlProvider
import app.di3.ClassRetainedQualifierI
import app.di4.AppContextQualifier
import toast.ToastHelper
import android.content.Context
import update.ApkInstaller
import update.UpdateHandler
import update.UpdateInstaller
import update.UpdateViewModel
import debug.DebugEligibility
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    /**
     * Singleton scope keeps a single listener instance for the whole app.
     */
    @Binds
    @Singleton
    abstract fun bindDeviceIdentifiersListener(
        handler: ConfigChangeHandler,
    ): StoredConfigsListener

    /**
     * This binding is unscoped, so each injection site may get a new AppConfigApplier; the class
     * keeps no state of its own.
     */
    @Binds
    abstract fun bindAppConfigInitializer(applier: AppConfigApplier): AppConfigInitializer

    companion object Providers {

        @Provides
        @Singleton
        fun provideApkInstaller(@ApplicationContext context: Context): UpdateInstaller {
            return ApkInstaller(context)
        }

        @Provides
        @Singleton
        fun provideAppConfigFetcher(
            retrofit: Retrofit,
            @AppContextQualifier deviceType: String,
            appPreferences: ContextPreferenceStore,
            deviceIdentifiersChangedListener: StoredConfigsListener,
            debugEligibility: DebugEligibility,
            fileUpdate: FileDownloader,
            baseUrlProvider: BaseUrlProvider,
        ): UpdateComponent {
            // Debug eligibility is read only once here, so later changes do not reach the
            // singleton that has already been built.
            val dataStore = appPreferences.provideDataStore()
            val isDebug = debugEligibility.isEnabled
            val loginUrl = "https://www.vendor.example/signin?devicetype=$deviceType"
            // The config endpoint joins the base URL key, the API path and the device type.
            val appConfigUrl =
                "${baseUrlProvider.key}${ToastHelper.apiPath()}" +
                    "/v1/app/config/config/v/4.11/devicetype/$deviceType"
            return UpdateComponentImpl(
                retrofit,
                loginUrl,
                appConfigUrl,
                dataStore,
                deviceIdentifiersChangedListener,
                isDebug,
                fileUpdate,
            )
        }

        @Provides
        @Singleton
        fun provideConfigUpdater(
            appConfigFetcher: UpdateComponent,
            @ApplicationContext context: Context,
            @ClassRetainedQualifierI ioDispatcher: CoroutineDispatcher,
            apkInstaller: UpdateInstaller,
        ): UpdateHandler {
            // The update handler is built as an app-wide singleton that holds the application
            // context.
            return UpdateViewModel(
                appConfigFetcher,
                ioDispatcher,
                context,
                apkInstaller,
            )
        }
    }
}
