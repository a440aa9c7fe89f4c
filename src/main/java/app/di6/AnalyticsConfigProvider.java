/*
 * Provides an ActivityNavigator from SystemModule.Companion, passed through
 * ProvisionChecks.checkProvided and then cast; get() only calls the static method, so both entry
 * points follow one path.
 */
package app.di6;

import app.device.ActivityNavigator;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public final class AnalyticsConfigProvider implements ProvisionFactory {
    public static ActivityNavigator provideAnalyticsConfig() {
        return (ActivityNavigator) ProvisionChecks.checkProvided(SystemModule.Companion.provideActivityNavigator());
    }

    @Override
    public ActivityNavigator get() {
        return provideAnalyticsConfig();
    }
}
