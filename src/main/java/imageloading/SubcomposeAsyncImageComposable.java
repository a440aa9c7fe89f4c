/*
 * Holds every argument of one subcomposed image call so the Compose runtime can replay it.
 * renderSubcomposeAsyncImage stores an instance as its restart scope, with defaults already
 * resolved. invoke casts the composer and the Integer force value and routes all fields back
 * through SabaAsyncImage.asyncImageWithStates in the same order the render method takes them.
 */
package imageloading;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import composables.ComposableLambda;
import composables.ComposableSlot;

import imagespec.AlignmentSpec;

public final class SubcomposeAsyncImageComposable implements ComposableLambda {
    public final Alignment contentAlignment;
    public final AlignmentSpec alignment;
    public final ColorFilter colorFilter;
    public final float alpha;
    /**
     * First changed word of the stored call, with slots for model through filterQuality plus the
     * force bit at bit 0.
     */
    public final int changedFlags;
    public final boolean crossfadeEnabled;
    /**
     * Carries the second changed word of the stored call, with slots for crossfadeEnabled and the
     * placeholder, success and error slots.
     */
    public final int defaultFlags;
    /**
     * Carries the defaults mask of the stored call, one bit per argument from model at bit 0 to
     * errorSlot at bit 13.
     */
    public final int extraFlags;
    public final ContentScale contentScale;
    /**
     * Null when the render method substituted the default for a defaulted placeholder slot; the
     * success and error slots follow the same rule.
     */
    public final ComposableSlot placeholderSlot;
    public final ComposableSlot errorSlot;
    public final ComposableSlot successSlot;
    public final Modifier modifier;
    public final Object model;
    public final boolean crossfade;
    public final int filterQuality;
    public final String contentDescription;

    public SubcomposeAsyncImageComposable(Object model, Modifier modifier, String contentDescription, boolean crossfade, AlignmentSpec alignment, Alignment contentAlignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfadeEnabled, ComposableSlot placeholderSlot, ComposableSlot successSlot, ComposableSlot errorSlot, int changedFlags, int defaultFlags, int extraFlags) {
        this.model = model;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.crossfade = crossfade;
        this.alignment = alignment;
        this.contentAlignment = contentAlignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.crossfadeEnabled = crossfadeEnabled;
        this.placeholderSlot = placeholderSlot;
        this.successSlot = successSlot;
        this.errorSlot = errorSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // composer must be a Composer and force an Integer, otherwise the casts throw before any
        // rendering starts.
        return SabaAsyncImage.asyncImageWithStates(this.model, this.modifier, this.contentDescription, this.crossfade, this.alignment, this.contentAlignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.crossfadeEnabled, this.placeholderSlot, this.successSlot, this.errorSlot, this.changedFlags, this.defaultFlags, this.extraFlags, (Composer) composer, ((Integer) force).intValue());
    }
}
