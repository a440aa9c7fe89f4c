/*
 * Builds the legacy OkHttpClient from the Cache that CacheModule makes plus two raw sets, all
 * passed unchanged and in order to NetworkModule.
 */
package app.di6;

import java.util.Set;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class OkHttpModule implements ProvisionFactory {
    public static OkHttpClient provideOkHttp(Cache cache, Set set, Set set2) {
        return (OkHttpClient) ProvisionChecks.checkProvided(NetworkModule.Companion.provideLegacyOkHttpClient(cache, set, set2));
    }
}
