/*
 * Asks ApplicationModule.provideImageLoader for a value built from the Application and returns it,
 * checked, as an AnalyticsFacade; a value of any other type fails the cast.
 */
package app.di6;

import android.app.Application;

import app.analytics.AnalyticsFacade;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class ImageLoaderModule implements ProvisionFactory {
    public static AnalyticsFacade provideImageLoader(ApplicationModule applicationModule, Application application) {
        return (AnalyticsFacade) ProvisionChecks.checkProvided(applicationModule.provideImageLoader(application));
    }
}
