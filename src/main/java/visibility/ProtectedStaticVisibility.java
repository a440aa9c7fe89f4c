package visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.y0_2;
import kotlin.reflect.jvm.internal.impl.descriptors.z0_2;

/**
 * One shared instance; the private constructor keeps any other instance from being built.
 */
public final class ProtectedStaticVisibility extends z0_2 {
    public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility();

    private ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public String b() {
        // Renders as plain protected, with the static part kept only inside a block comment.
        return "protected/*protected static*/";
    }

    @Override
    public z0_2 d() {
        return y0_2.g_2.c;
    }
}
