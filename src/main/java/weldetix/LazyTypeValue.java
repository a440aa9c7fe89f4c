/*
 * Callback2 that resolves its stored TypeConstructor through TypeResolvers.resolve when invoked
 * rather than at construction, resolving anew on every call.
 */
package weldetix;

import functions.Callback2;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

class LazyTypeValue implements Callback2 {

    private final TypeConstructor type;

    public LazyTypeValue(final TypeConstructor type) {
        this.type = type;
    }

    @Override
    public Object invoke() {
        final Object obbject = TypeResolvers.resolve(type);

        return obbject;
    }
}
