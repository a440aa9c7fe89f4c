/*
 * Supplies the Gson from NetworkModule.Companion, checked by ProvisionChecks;
 * RetrofitModule.provideRetrofit takes a Gson as its first argument.
 */
package app.di6;

import com.google.gson.Gson;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public final class GsonProvider implements ProvisionFactory {
    public static Gson provideGson() {
        return (Gson) ProvisionChecks.checkProvided(NetworkModule.Companion.provideGson());
    }

    @Override
    public Gson get() {
        return provideGson();
    }
}
