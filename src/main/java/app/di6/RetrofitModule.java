/*
 * Builds the legacy Retrofit from a Gson, an OkHttpClient and a BaseUrlProvider; GsonProvider
 * supplies a Gson, OkHttpModule and OkHttpClientModule each return an OkHttpClient, and
 * LogServiceModule consumes the resulting Retrofit.
 */
package app.di6;

import app.serialization.BaseUrlProvider;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

import retrofit2.Retrofit;

public abstract class RetrofitModule implements ProvisionFactory {
    public static Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient, BaseUrlProvider baseUrlProvider) {
        return (Retrofit) ProvisionChecks.checkProvided(NetworkModule.Companion.provideLegacyRetrofit(gson, okHttpClient, baseUrlProvider));
    }
}
