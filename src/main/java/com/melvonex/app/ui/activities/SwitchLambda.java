/*
 * Composable body that runs AppTheme with both boolean arguments false and the scaffold lambda as
 * content, giving the chain theme, then surface, then text. It skips its group when the low two
 * bits of $changed equal 2 and the composer reports it may skip.
 */
package com.melvonex.app.ui.activities;

import theme.AppThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Applies the app theme around the scaffold.
 */
final class SwitchLambda implements Function2 {
    public static final SwitchLambda INSTANCE = new SwitchLambda();

    SwitchLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Example: $changed 0 gives 0 & 3 = 0, so the body runs even when the composer could skip;
        // $changed 2 lets it skip.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1588662136, $changed, -1, "com.melvonex.app.ui.activities.ComposableSingletons$MobileHomeActivityKt.lambda-3.<anonymous> (MobileHomeActivity.kt:13)");
            }
            // The scaffold lambda comes from the shared INSTANCE getter, so AppTheme receives the
            // same content object each time.
            AppThemeKt.AppTheme(false, false, ComposableSingletons.INSTANCE.getScaffoldLambda(), $composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
