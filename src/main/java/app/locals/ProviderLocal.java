/*
 * Key type that passes its default factory to the superclass, with null as the second argument.
 */
package app.locals;

import functions.Callback2;

public final class ProviderLocal extends ModifierLocalKey {

    public ProviderLocal(Callback2 defaultFactory) {
        super(defaultFactory, null);
    }
}
