/*
 * Wraps defaultFactory in a new ProviderLocal key on each call.
 */
package app.locals;

import functions.Callback2;

public abstract class ProviderFactory {

    public static final ProviderLocal createProvider(Callback2 defaultFactory) {
        return new ProviderLocal(defaultFactory);
    }
}
