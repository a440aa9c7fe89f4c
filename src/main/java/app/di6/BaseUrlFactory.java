/*
 * Supplies the base URL string from SystemModule.Companion after ProvisionChecks.checkProvided;
 * get() delegates to the static provideBaseUrl.
 */
package app.di6;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public final class BaseUrlFactory implements ProvisionFactory {
    public static String provideBaseUrl() {
        return (String) ProvisionChecks.checkProvided(SystemModule.Companion.provideBaseUrl());
    }

    @Override
    public String get() {
        return provideBaseUrl();
    }
}
