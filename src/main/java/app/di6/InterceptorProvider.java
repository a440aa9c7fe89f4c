/*
 * Supplies NetworkModule's default Interceptor, which takes no inputs, after
 * ProvisionChecks.checkProvided; get() routes through the static provideInterceptorBinding, so
 * both entry points behave alike.
 */
package app.di6;

import okhttp3.Interceptor;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public final class InterceptorProvider implements ProvisionFactory {
    public static Interceptor provideInterceptorBinding() {
        return (Interceptor) ProvisionChecks.checkProvided(NetworkModule.Companion.provideDefaultInterceptor());
    }

    @Override
    public Interceptor get() {
        return provideInterceptorBinding();
    }
}
