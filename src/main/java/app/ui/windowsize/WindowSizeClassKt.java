package app.ui.windowsize;

import android.app.Activity;

import androidx.compose.runtime.r_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.graphics.T1_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.u0_2;
import androidx.window.layout.s_2;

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
    public static WindowSizeClass calculateWindowSizeClass(Activity activity, r_2 composer, int changed) {
        // u_2.U runs only when u_2.I() returns true, and u_2.T() below checks the same condition,
        // so each U call is matched by a T call.
        composer.A(866044206);
        if (u_2.I()) {
            u_2.U(866044206, changed, -1, "androidx.compose.material3.windowsizeclass.calculateWindowSizeClass (AndroidWindowSizeClass.android.kt:36)");
        }
        composer.n(AndroidCompositionLocals_androidKt.f());
        // Converts the bounds of the current window to a size with the local density.
        long size = ((Density) composer.n(u0_2.e())).toSize(T1_2.b(s_2.a_7.a().a(activity).a()).k());
        // Mask 6 (binary 110) marks the second and third parameters as defaulted, so the two nulls
        // are replaced by defaults and only size is used.
        WindowSizeClass windowSizeClass = WindowSizeClass.Companion.calculateFromSize$default(WindowSizeClass.Companion, size, null, null, 6, null);
        if (u_2.I()) {
            u_2.T();
        }
        composer.T();
        return windowSizeClass;
    }
}
