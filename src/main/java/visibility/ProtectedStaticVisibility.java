package visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

/**
 * One shared instance; the private constructor keeps any other instance from being built.
 */
public final class ProtectedStaticVisibility extends Visibility {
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
    public Visibility d() {
        return Visibilities.Protected.INSTANCE;
    }
}
