/*
 * Builds the OkHttp Cache from a Context via NetworkModule.Companion.provideHttpCache;
 * OkHttpModule.provideOkHttp takes this Cache as its first argument.
 */
package app.di6;

import android.content.Context;

import okhttp3.Cache;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class CacheModule implements ProvisionFactory {
    public static Cache provideCache(Context context) {
        return (Cache) ProvisionChecks.checkProvided(NetworkModule.Companion.provideHttpCache(context));
    }
}
