/*
 * Turns a Retrofit into a LogService through NetworkModule.Companion.provideLogService;
 * RetrofitModule produces that Retrofit, so it has to exist first.
 */
package app.di6;

import com.talbevio.network.features.logging.LogService;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

import retrofit2.Retrofit;

public abstract class LogServiceModule implements ProvisionFactory {
    public static LogService provideLogService(Retrofit retrofit) {
        return (LogService) ProvisionChecks.checkProvided(NetworkModule.Companion.provideLogService(retrofit));
    }
}
