/*
 * Static view helpers: pixel conversion, system bar sizes read from platform dimen resources, a
 * custom action-bar setup, and a rectangle drawable whose alpha ramps toward a gravity-chosen
 * edge. No state is kept between calls.
 */
package app.device;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class ViewUtils {
    /**
     * Argument order is low, value, high; the result is v held within lo..hi when lo is not above
     * hi.
     */
    public static float clamp(float lo, float v, float hi) {
        return Math.max(lo, Math.min(v, hi));
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so 24 dp at 480 dpi gives 72 px.
     */
    public static float dpToPx(float dp, Context context) {
        float dpi = context.getResources().getDisplayMetrics().densityDpi;
        return dp * (dpi / 160.0f);
    }

    /**
     * Picks the portrait or landscape system dimen from the current orientation, and returns 0
     * when the platform defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int orientation = context.getResources().getConfiguration().orientation;
        int resourceId = resources.getIdentifier(
                (orientation == Configuration.ORIENTATION_PORTRAIT) ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }

        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        return getStatusBarHeightCompat(context, false);
    }

    /**
     * Returns the platform status bar dimen in pixels, or 0 when it is not defined.
     */
    public static int getStatusBarHeightCompat(Context context, boolean alwaysReturnOnTransparentStatusBar) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * The custom view's parent must be a Toolbar, as it is in the AppCompat action bar, or the
     * cast fails. Insets are zeroed and the view is stretched to full width so it spans the whole
     * bar.
     */
    public static void setupCustomToolbar(ActionBar actionBar, int layout) {
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        View customView = LayoutInflater.from(actionBar.getThemedContext()).inflate(layout, null);
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);

        final Toolbar parent = (Toolbar) customView.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        View titleView = actionBar.getCustomView();
        final ViewGroup.LayoutParams params = titleView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        titleView.setLayoutParams(params);
    }

    /**
     * Keeps the color's RGB while alpha climbs from 0 to the color's own alpha along a cubic
     * curve; steps below 2 are raised to 2 so the divisor steps - 1 is never zero.
     */
    public static Drawable createGradientDrawable(int color, int steps, int gravity) {
        steps = Math.max(steps, 2);
        PaintDrawable result = new PaintDrawable();
        result.setShape(new RectShape());

        int[] colors = new int[steps];

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);

        for (int i = 0; i < steps; i++) {
            // Example with steps 3 and alpha 255: factors 0, 0.125 and 1 give alphas 0, 31 and
            // 255.
            float factor = (float) Math.pow(1.0f * i / (steps - 1), 3);
            factor = clamp(0, 1.0f, factor);
            colors[i] = Color.argb((int) (alpha * factor), red, green, blue);
        }

        float startX = 0;
        float startY = 0;
        float endX = 0;
        float endY = 0;

        // the relative mask keeps the START/END bits so those cases can match
        switch (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            // For START the gradient runs from x = width, which is transparent, to x = 0, which is
            // opaque; END reverses this. An axis with no matching gravity keeps 0 for both points,
            // so the gradient does not vary along it.
            case Gravity.START:
                startX = 1;
                endX = 0;
                break;
            case Gravity.END:
                startX = 0;
                endX = 1;
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            // TOP puts the opaque end at y = 0, and BOTTOM puts it at y = height.
            case Gravity.TOP:
                startY = 1;
                endY = 0;
                break;
            case Gravity.BOTTOM:
                startY = 0;
                endY = 1;
                break;
        }

        final float startXc = startX;
        final float startYc = startY;
        final float endXc = endX;
        final float endYc = endY;
        // The factory receives the drawable's size, so the fractional points are scaled to the
        // real bounds, and CLAMP holds the end colors beyond them.
        result.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(startXc * width, startYc * height,
                        endXc * width, endYc * height,
                        colors, null, Shader.TileMode.CLAMP);
            }
        });

        return result;
    }
}
