/*
 * Composable body that puts the hello lambda from ComposableSingletons inside a Surface with
 * default settings. As with the other lambdas, it skips its group when the change flags' low two
 * bits equal 2 and the composer reports it may skip; otherwise it emits the surface between
 * optional trace markers.
 */
package com.melvonex.app.ui.activities;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Wraps the hello text in a scaffold.
 */
final class ScaffoldLambda implements Function2 {
    public static final ScaffoldLambda INSTANCE = new ScaffoldLambda();

    ScaffoldLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        if (((i & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(52535390, i, -1, "com.melvonex.app.ui.activities.ComposableSingletons$MobileHomeActivityKt.lambda-2.<anonymous> (MobileHomeActivity.kt:14)");
            }
            // The content is the shared singleton rather than a new lambda, so the same instance
            // is passed on every recomposition.
            SurfaceKt.Surface(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons.INSTANCE.getHelloLambda(), composer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
