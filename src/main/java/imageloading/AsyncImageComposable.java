/*
 * Captures every argument of one image call so the Compose runtime can replay it. The render
 * method stores an instance as its restart scope. On recomposition, invoke casts the composer and
 * the Integer force value and hands all fields straight back through SabaAsyncImage.asyncImage.
 * The stored values are the resolved ones, with defaults already applied, and the three int fields
 * carry the first changed word, the second changed word and the defaults mask of the original
 * call.
 */
package imageloading;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import composables.ComposableLambda;

import imagespec.AlignmentSpec;

import painting.PaintSpec;

public final class AsyncImageComposable implements ComposableLambda {
    public final AlignmentSpec alignment;
    public final float alpha;

    /**
     * Second changed word of the stored call, with three bits each for the colour filter, filter
     * quality and crossfade-enabled arguments.
     */
    public final int changedFlags;
    public final ColorFilter colorFilter;
    public final ContentScale contentScale;
    public final Modifier modifier;
    public final Alignment contentAlignment;
    public final PaintSpec placeholder;
    public final PaintSpec error;
    public final Object model;
    /**
     * Defaults mask of the stored call, one bit per argument from model at bit 0 to
     * crossfadeEnabled at bit 12.
     */
    public final int defaultFlags;
    public final int filterQuality;
    public final boolean crossfade;
    public final boolean crossfadeEnabled;
    public final String contentDescription;
    /**
     * Holds the constructor's formatFlags argument, which the render method fills with its first
     * changed word; invoke passes it back in that same position.
     */
    public final int slotIndex;

    public AsyncImageComposable(Object model, Modifier modifier, String contentDescription, boolean crossfade, AlignmentSpec alignment, PaintSpec error, PaintSpec placeholder, Alignment contentAlignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfadeEnabled, int formatFlags, int changedFlags, int defaultFlags) {
        this.model = model;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.crossfade = crossfade;
        this.alignment = alignment;
        this.error = error;
        this.placeholder = placeholder;
        this.contentAlignment = contentAlignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.crossfadeEnabled = crossfadeEnabled;
        this.slotIndex = formatFlags;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The force argument must be an Integer and is unboxed here, so a null or another type
        // fails at the cast.
        return SabaAsyncImage.asyncImage(this.model, this.modifier, this.contentDescription, this.crossfade, this.alignment, this.error, this.placeholder, this.contentAlignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.crossfadeEnabled, this.slotIndex, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) force).intValue());
    }
}
