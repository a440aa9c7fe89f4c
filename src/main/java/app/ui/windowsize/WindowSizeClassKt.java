package app.ui.windowsize;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.window.layout.WindowMetricsCalculator;

import app.ui.units.Density;

public abstract class WindowSizeClassKt {

    /**
     * Helper function to call {@code calculateFromSize} using composable's theme density and the
     * activity size.
     *
     * @param activity the current activity
     * @param composer application composer
     * @param changed change flags of the composition
     * @return [WindowSizeClass] of the current activity
     */
    public static WindowSizeClass calculateWindowSizeClass(Activity activity, Composer composer, int changed) {
        // ComposerKt.traceEventStart runs only when ComposerKt.isTraceInProgress() returns true, and ComposerKt.traceEventEnd() below checks the same condition,
        // so each U call is matched by a T call.
        composer.A(866044206);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(866044206, changed, -1, "androidx.compose.material3.windowsizeclass.calculateWindowSizeClass (AndroidWindowSizeClass.android.kt:36)");
        }
        composer.consume(AndroidCompositionLocals_androidKt.f());
        // Converts the pixel bounds of the current window to a size in dp with the local density.
        long size = ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).toDpSize(RectHelper_androidKt.toComposeRect(WindowMetricsCalculator.Companion.getOrCreate().computeCurrentWindowMetrics(activity).getBounds()).k());
        // Mask 6 (binary 110) marks the second and third parameters as defaulted, so the two nulls
        // are replaced by defaults and only size is used.
        WindowSizeClass windowSizeClass = WindowSizeClass.Companion.calculateFromSize$default(WindowSizeClass.Companion, size, null, null, 6, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.T();
        return windowSizeClass;
    }
}
