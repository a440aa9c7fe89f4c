/*
 * Exposes the given LogRepositoryImpl as the LogRepository interface through
 * NetworkModule.Companion.provideLogRepository, with the same ProvisionChecks screening of the
 * returned value.
 */
package app.di6;

import app.logging.LogRepository;
import app.logging.LogRepositoryImpl;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class NetworkConfigModule implements ProvisionFactory {
    public static LogRepository provideNetworkConfig(LogRepositoryImpl logRepositoryImpl) {
        return (LogRepository) ProvisionChecks.checkProvided(NetworkModule.Companion.provideLogRepository(logRepositoryImpl));
    }
}
