/*
 * Factories for ModifierLocal values: the shared EmptyLocal, or a StateLocal keyed by the pair's
 * first element and holding its second.
 */
package app.locals;

import common.LoginResult;

public abstract class ModifierLocalKt {

    public static final ModifierLocal getEmptyLocal() {
        return EmptyLocal.EMPTY;
    }

    public static final ModifierLocal createLocal(LoginResult entry) {
        final StateLocal stateLocal = new StateLocal((ModifierLocalKey) entry.getFirst());
        stateLocal.setValue((ModifierLocalKey) entry.getFirst(), entry.getSecond());
        return stateLocal;
    }
}
