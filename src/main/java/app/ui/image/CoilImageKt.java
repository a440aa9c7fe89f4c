/*
 * Shows an image for any model through Coil's AsyncImage, with an optional tint colour, content
 * scale and content description, plus placeholder and error drawables given as resource ids. It
 * follows the calling convention of compiled composables: the caller's changed word and
 * defaultMask are merged into a dirty word that decides whether the body can be skipped. On a run,
 * defaults are filled in, an ImageRequest is built and the resource ids become painters before
 * AsyncImage is called with its own change bits. After the group closes, a restart lambda can call
 * CoilImage again through updateCoilImage with the arguments last used.
 */
package app.ui.image;

import androidx.compose.ui.graphics.painter.Painter;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;

import androidx.compose.ui.res.PainterResources_androidKt;

import coil.compose.SingletonAsyncImageKt;
import coil.request.ImageRequest;

public abstract class CoilImageKt {
    /**
     * changed packs the change state of each argument into a three-bit slot starting at bit 1:
     * model 6, modifier 48, contentScale 384, and so on, each slot eight times the one before.
     * defaultMask has bit i set when argument i takes its default.
     */
    public static final void CoilImage(final Object model, Modifier modifier, ContentScale contentScale, Color colorFilter, String contentDescription, Integer placeholderResId, Integer errorResId, Composer parentComposer, final int changed, final int defaultMask) {
        Modifier modifier2;
        int dirty;
        ContentScale contentScale2;
        Color colorFilter2;
        String contentDescription2;
        Integer placeholderResId2;
        Integer errorResId2;
        Painter placeholderPainter;
        ColorFilter tintFilter;
        modifier2 = modifier;
        contentScale2 = contentScale;
        colorFilter2 = colorFilter;
        contentDescription2 = contentDescription;
        placeholderResId2 = placeholderResId;
        errorResId2 = errorResId;
        Composer composer = parentComposer.startRestartGroup(-1858677483);
        // Build the changed/default bit mask for each argument
        int modelDefault = defaultMask & 1;
        // A defaulted argument fills its whole slot (6 here) so it is not compared. Otherwise, if
        // the caller left the slot at 0, the composer's check sets the high bit (4) or the low bit
        // (2).
        if (modelDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 6) == 0) {
                dirty = dirty | (composer.D(model) ? 4 : 2);
            }
        }
        int modifierDefault = defaultMask & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier2) ? 32 : 16;
        }
        int contentScaleDefault = defaultMask & 4;
        if (contentScaleDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(contentScale2) ? 256 : 128;
        }
        int colorFilterDefault = defaultMask & 8;
        if (colorFilterDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(colorFilter2) ? 2048 : 1024;
        }
        int contentDescriptionDefault = defaultMask & 16;
        if (contentDescriptionDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(contentDescription2) ? 16384 : 8192;
        }
        int placeholderDefault = defaultMask & 32;
        if (placeholderDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composer.changed(placeholderResId2) ? 131072 : 65536;
        }
        int errorDefault = defaultMask & 64;
        if (errorDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.changed(errorResId2) ? 1048576 : 524288;
        }
        // 599187 is bit 0 plus the low bit of each of the seven slots:
        // 2+16+128+1024+8192+65536+524288 = 599186, plus 1. The body is skipped only when bit 0 is
        // clear, every slot has its low bit set, and the composer reports that it is skipping.
        if ((dirty & 599187) != 599186 || !composer.getSkipping()) {
            // Defaults are substituted only on the running path, so a skipped call keeps the
            // values it was given.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (contentScaleDefault != 0) {
                contentScale2 = ContentScale.Companion.b();
            }
            if (colorFilterDefault != 0) {
                colorFilter2 = null;
            }
            if (contentDescriptionDefault != 0) {
                contentDescription2 = null;
            }
            if (placeholderDefault != 0) {
                placeholderResId2 = null;
            }
            if (errorDefault != 0) {
                errorResId2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1858677483, dirty, -1, "com.melvonex.app.features.vitrine.compose.component.image.CoilImage (CoilImage.kt:22)");
            }
            // The request is built anew on every run of the body, from the Context read out of the
            // composer, with the model as data and crossfade on.
            ImageRequest request = new ImageRequest.Builder((Context) composer.consume(AndroidCompositionLocals_androidKt.g())).data(model).crossfade(true).build();
            // With no colour, the tint stays null and AsyncImage draws the image untinted.
            if (colorFilter2 != null) {
                long colorValue = colorFilter2.A();
                ColorFilter.Companion tintCompanion = ColorFilter.Companion;
                tintFilter = ColorFilter.Companion.tint$default(tintCompanion, colorValue, 0, 2, null);
            } else {
                tintFilter = null;
            }
            composer.A(490333877);
            // With no error id, the painter stays null and AsyncImage gets no error image. The
            // placeholder below follows the same rule.
            Painter errorPainter = errorResId2 == null ? null : PainterResources_androidKt.painterResource(errorResId2.intValue(), composer, 0);
            composer.T();
            composer.A(490336149);
            if (placeholderResId2 != null) {
                placeholderPainter = PainterResources_androidKt.painterResource(placeholderResId2.intValue(), composer, 0);
            } else {
                placeholderPainter = null;
            }
            composer.T();
            int shiftedDirty = dirty << 3;
            // Change bits are moved into AsyncImage's slots. contentDescription (24576) shifted
            // right by 9 lands on 96 within 112. modifier (48) shifted left by 3 lands on 384
            // within 896. contentScale (384) shifted right by 6 lands on 6 within 14 of the second
            // changed word.
            SingletonAsyncImageKt.AsyncImage(request, contentDescription2, modifier2, placeholderPainter, errorPainter, null, null, null, null, null, contentScale2, 0.0f, tintFilter, 0, false, null, composer, ((dirty >> 9) & 112) | (shiftedDirty & 896), (dirty >> 6) & 14, 60384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Every argument reads as unchanged, so the composer keeps what this group produced
            // last time.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can ask this group to run again, so no restart lambda is
        // stored.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The resolved values are copied into finals for the lambda. defaultMask is passed
            // along too, so defaulted arguments are filled in again on restart.
            final Modifier finalModifier = modifier2;
            final ContentScale finalContentScale = contentScale2;
            final Color finalColorFilter = colorFilter2;
            final String finalContentDescription = contentDescription2;
            final Integer finalPlaceholderResId = placeholderResId2;
            final Integer finalErrorResId = errorResId2;
            // Re-run this composable when its restart group is invalidated
            scope.a((restartComposer, forcedChanged) -> updateCoilImage(model, finalModifier, finalContentScale, finalColorFilter, finalContentDescription, finalPlaceholderResId, finalErrorResId, changed, defaultMask, restartComposer, (int) forcedChanged));
        }
    }

    /**
     * Sets bit 0 of changed before passing it through updateChangedFlags, then calls CoilImage
     * again with the captured arguments and returns Unit.
     */
    private static final Unit updateCoilImage(Object model, Modifier modifier, ContentScale contentScale, Color colorFilter, String contentDescription, Integer placeholderResId, Integer errorResId, int changed, int defaultMask, Composer composer, int forcedChanged) {
        CoilImage(model, modifier, contentScale, colorFilter, contentDescription, placeholderResId, errorResId, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
