/*
 * Supplies app-wide singletons for analytics and messaging to the Hilt graph: a configured
 * analytics facade, the Firebase messaging instance, a Google Analytics tracker and the WebEngage
 * analytics object. Each is created once per singleton component, and the facade and tracker read
 * their setup from app resources.
 */
package app.di6

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsFacade
import com.melvonex.app.R
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {
    /**
     * Provides analytics.
     */
    @Provides
    @Singleton
    fun provideAnalyticsBuilder(application: Application): AnalyticsFacade {
        // initialize runs first, then the pixel, Segmentino (token plus JWT) and Yandix tokens are
        // attached from string resources; the object returned by the last with-call is what gets
        // injected.
        return AnalyticsFacade().initialize(application).withPixelToken(application.getString(R.string.facebook_app_id)).withSegmentinoToken(
                application.getString(R.string.segmentinoToken),
                application.getString(R.string.segmentinoJwt)
        ).withYandixToken(application.getString(R.string.yandexToken))
    }

    @Provides
    @Singleton
    fun provideFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }

    @Provides
    @Singleton
    fun provideGoogleTracker(@ApplicationContext context: Context): Tracker {
        // The tracker's settings come from the global_tracker XML resource.
        return GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker)
    }

    @Provides
    @Singleton
    fun provideWebEngageAnalytics(): Analytics {
        return WebEngage.get().analytics()
    }
}
