/*
 * Tints a surface color to show elevation: the overlay color is layered over the background with
 * an alpha that grows logarithmically with elevation in density-independent units, then an
 * optional accent color is layered at a fixed low alpha. Values come from theme attributes
 * (defaulting to false and 0) or are passed directly, and the overlay applies only when enabled
 * and when the background equals the theme surface color ignoring alpha.
 */
package elevation;

import attrs.AttributeReader;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

public class ElevationOverlay {
    /**
     * Math.round(5.1) gives 5, the 0 to 255 alpha used for the accent layer.
     */
    private static final int ALPHA_SCALE = (int) Math.round(5.1d);
    private final boolean enabled;
    private final int overlayColor;
    private final int accentColor;
    private final int surfaceColor;
    private final float displayDensity;


    public ElevationOverlay(Context context) {
        this(AttributeReader.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    private boolean isOpaqueSurface(final int backgroundColor) {
        // Forces full alpha first, so a semi-transparent copy of the surface color still matches.
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == this.surfaceColor;
    }

    public float calculateOverlayAlpha(final float elevation) {
        if (this.displayDensity <= 0 || elevation <= 0) return 0;
        // Example: density 2 and elevation 8 give log1p(4) ≈ 1.609, so (4.5 × 1.609 + 2) / 100 ≈
        // 0.092; zero or negative elevation or density gives 0.
        final float fractionAlpha = (4.5F * (float) Math.log1p(elevation / this.displayDensity) + 2F) / 100F;
        return Math.min(fractionAlpha, 1F);
    }


    public int compositeOverlay(final int backgroundColor, final float elevation) {
        final float overlayAlphaFraction = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(backgroundColor);
        int backgroundColorOpaque = ColorUtils.setAlphaComponent(backgroundColor, 255);
        int compositeColor = MaterialColors.layer(backgroundColorOpaque, this.overlayColor, overlayAlphaFraction);
        if (overlayAlphaFraction > 0 && this.accentColor != 0) {
            int accentColorWithOveralyAlpha = ColorUtils.setAlphaComponent(this.accentColor, ALPHA_SCALE);
            compositeColor = MaterialColors.layer(compositeColor, accentColorWithOveralyAlpha);
        }
        // Restores the background's original alpha, since the layering above worked on an opaque
        // copy.
        int overlaidColor = ColorUtils.setAlphaComponent(compositeColor, alpha);

        return overlaidColor;
    }


    public int overlayIfEnabled(final int backgroundColor, final float elevation) {
        return this.enabled && isOpaqueSurface(backgroundColor) ? compositeOverlay(backgroundColor, elevation) : backgroundColor;
    }

    public int overlayWithSurface(final float elevation) {
        return overlayIfEnabled(this.surfaceColor, elevation);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ElevationOverlay(final boolean enabled, final int overlayColor, final int accentColor, final int surfaceColor, final float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }
}
