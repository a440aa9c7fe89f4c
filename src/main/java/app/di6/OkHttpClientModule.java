package app.di6;

import app.network.HttpClientConfig;
import app.network.HttpClientOptions;

import okhttp3.OkHttpClient;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class OkHttpClientModule implements ProvisionFactory {
    /**
     * OkHttpModule builds an OkHttpClient by another route; this one needs config and options.
     */
    public static OkHttpClient provideOkHttpClient(HttpClientConfig httpClientConfig, HttpClientOptions httpClientOptions) {
        return (OkHttpClient) ProvisionChecks.checkProvided(NetworkModule.Companion.provideOkHttpClient(httpClientConfig, httpClientOptions));
    }
}
