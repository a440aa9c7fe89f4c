/*
 * Static provision of a Tracker: the given ApplicationModule builds it from the Context, and
 * ProvisionChecks.checkProvided screens the result before the cast.
 */
package app.di6;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class AnalyticsModule2 implements ProvisionFactory {
    public static Tracker provideTracker(ApplicationModule applicationModule, Context context) {
        return (Tracker) ProvisionChecks.checkProvided(applicationModule.provideTracker(context));
    }
}
