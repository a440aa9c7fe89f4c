/*
 * Composable body that draws the text "Hello" with default styling. invoke unboxes the Compose
 * change flags and returns Unit; content skips its group when the low two bits of those flags
 * equal 2 and the composer reports it may skip, and otherwise emits the text between optional
 * trace markers.
 */
package com.melvonex.app.ui.activities;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Shows the "Hello" text.
 */
final class HelloLambda implements Function2 {
    public static final HelloLambda INSTANCE = new HelloLambda();

    HelloLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // Example: flags 6 gives 6 & 3 = 2, so a skipping composer skips; flags 0 gives 0 and the
        // text is always drawn.
        if (((i & 3) != 2 || !composer.getSkipping())) {
            // Trace markers are emitted only while a composition trace is recording.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1671911993, i, -1, "com.melvonex.app.ui.activities.ComposableSingletons$MobileHomeActivityKt.lambda-1.<anonymous> (MobileHomeActivity.kt:15)");
            }
            TextKt.Text("Hello", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
