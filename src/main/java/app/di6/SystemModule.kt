/*
 * Binds system-level services and small constants into the singleton Hilt graph. Abstract @Binds
 * methods map interfaces to their implementations, while the companion object holds @Provides
 * methods for objects Dagger cannot construct itself, such as Firebase Crashlytics, the
 * notification manager and shared preferences. The String and Boolean values carry qualifiers so
 * they do not collide with each other or with unqualified bindings.
 */
package app.di6

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import app.device.ActivityNavigator
import app.di3.MainThreadQualifier
import app.di3.MethodParameterQualifier
import app.di4.AppContextQualifier
import app.locale.DefaultLocaleProvider
import app.locale.LocaleProvider
import app.logging.UrlLogger
import app.logging.WebViewUrlLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SystemModule {
    @Binds
    @Singleton
    abstract fun bindCoreImplementation(provider: DefaultLocaleProvider): LocaleProvider

    @Binds
    @Singleton
    abstract fun bindSecondaryImplementation(logger: WebViewUrlLogger): UrlLogger

    companion object {
        @Singleton
        @Provides
        fun provideClientInfo(): ActivityNavigator {
            return ActivityNavigator()
        }

        @Provides
        @AppContextQualifier
        fun providePlatformName(): String {
            // Qualified so it does not clash with the unqualified user agent String.
            return "android"
        }

        @Singleton
        @Provides
        fun provideCrashlytics(): FirebaseCrashlytics {
            return FirebaseCrashlytics.getInstance()
        }

        @Provides
        @MainThreadQualifier
        fun provideIsMainThread(): Boolean {
            // Unscoped, so the check runs on whichever thread performs the injection, each time;
            // true only when that is the main thread.
            return Looper.getMainLooper() == Looper.myLooper()
        }

        @Provides
        fun provideNotificationManager(@ApplicationContext context: Context): NotificationManager {
            return (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        }

        @Singleton
        @Provides
        fun providePreferences(
            @ApplicationContext context: Context,
            @MethodParameterQualifier name: String
        ): SharedPreferences {
            // The name comes from providePreferencesName through the shared qualifier, giving a
            // private file called preferences.
            return context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        @Singleton
        @Provides
        @MethodParameterQualifier
        fun providePreferencesName(): String {
            return "preferences"
        }
    }
}
