package com.melvonex.app.ui.activities;

import androidx.compose.material3.Z0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Wraps the hello text in a scaffold.
 */
final class ScaffoldLambda implements rb.p_2 {
    /**
     * Stateless shared instance.
     */
    public static final ScaffoldLambda INSTANCE = new ScaffoldLambda();

    ScaffoldLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return bb.S_2.a;
    }

    public final void content(Composer composer, int i) {
        // Skips when nothing changed and the composer is skipping.
        if (((i & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(52535390, i, -1, "com.melvonex.app.ui.activities.ComposableSingletons$MobileHomeActivityKt.lambda-2.<anonymous> (MobileHomeActivity.kt:14)");
            }
            // Passes the hello lambda as the body slot; 12582912 is the changed flag for that
            // slot.
            Z0_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons.INSTANCE.getHelloLambda(), composer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
