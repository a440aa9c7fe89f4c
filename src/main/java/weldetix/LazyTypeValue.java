package weldetix;

import functions.Callback2;
import kotlin.reflect.jvm.internal.impl.types.B0_2;

class LazyTypeValue implements Callback2 {

    private final B0_2 type;

    public LazyTypeValue(final B0_2 type) {
        this.type = type;
    }

    @Override
    public Object invoke() {
        final Object obbject = TypeResolvers.resolve(type);

        return obbject;
    }
}
