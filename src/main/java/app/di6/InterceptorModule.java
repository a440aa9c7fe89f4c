/*
 * Builds the auth Interceptor by passing the Context, AuthInteractor and DebugEligibility, in that
 * order, to NetworkModule.Companion.provideAuthInterceptor, then checks the result;
 * InterceptorProvider supplies a separate default Interceptor that needs no inputs.
 */
package app.di6;

import android.content.Context;

import app.auth.AuthInteractor;

import debug.DebugEligibility;

import okhttp3.Interceptor;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class InterceptorModule implements ProvisionFactory {
    public static Interceptor provideInterceptor(Context context, AuthInteractor authInteractor, DebugEligibility debugEligibility) {
        return (Interceptor) ProvisionChecks.checkProvided(NetworkModule.Companion.provideAuthInterceptor(context, authInteractor, debugEligibility));
    }
}
