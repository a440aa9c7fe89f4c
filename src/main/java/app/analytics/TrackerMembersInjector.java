/*
 * Static setters that write tracker dependencies straight into the fields of an AnalyticsFacade
 * instance, one field per method, for a Dagger members injector to call after construction. Each
 * is a bare assignment with no null check, so a null argument is stored as is and a second call
 * overwrites the first.
 */
package app.analytics;

import com.melvonex.android.analysis.trackers.AnalysisApiTracker;
import com.melvonex.android.analysis.trackers.DefaultAnalyticsTracker;
import com.melvonex.android.analysis.trackers.FallbackAnalyticsTracker;
import com.melvonex.android.analysis.trackers.NotificationTracker;

import dagger.MembersInjector;

/**
 * Abstract, so it cannot be instantiated directly; callers use only the static methods.
 */
public abstract class TrackerMembersInjector implements MembersInjector {

  /** Injects {@code firebaseTrackerC}. */
  public static void injectFirebaseTrackerC(AnalyticsFacade instance, FirebaseAppEventCall firebaseTrackerC) {
    instance.firebaseTrackerC = firebaseTrackerC;
  }

  /** Injects {@code trackerD}. */
  public static void injectTrackerD(AnalyticsFacade instance, NotificationTracker trackerD) {
    instance.trackerD = trackerD;
  }

  /** Injects {@code trackerE}. */
  public static void injectTrackerE(AnalyticsFacade instance, DefaultAnalyticsTracker trackerE) {
    instance.trackerE = trackerE;
  }

  /** Injects {@code trackerF}. */
  public static void injectTrackerF(AnalyticsFacade instance, AnalysisApiTracker trackerF) {
    instance.trackerF = trackerF;
  }

  /** Injects {@code trackerG}. */
  public static void injectTrackerG(AnalyticsFacade instance, FallbackAnalyticsTracker trackerG) {
    instance.trackerG = trackerG;
  }
}
