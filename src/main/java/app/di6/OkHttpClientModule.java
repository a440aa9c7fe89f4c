package app.di6;

import app.simulation.DelayInterceptor;
import app.simulation.RandomFailureInterceptor;

import okhttp3.OkHttpClient;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class OkHttpClientModule implements ProvisionFactory {
    /**
     * OkHttpModule builds an OkHttpClient by another route; this one is the debug client, which
     * takes the delay and failure interceptors.
     */
    public static OkHttpClient provideOkHttpClient(DelayInterceptor delayInterceptor, RandomFailureInterceptor randomFailureInterceptor) {
        return (OkHttpClient) ProvisionChecks.checkProvided(NetworkModule.Companion.provideHttpClient(delayInterceptor, randomFailureInterceptor));
    }
}
