/*
 * Renders an image from a Coil-loadable model inside Jetpack Compose in two forms: a painter-based
 * image with optional placeholder and error painters, and a subcomposed image whose placeholder,
 * success and error states are composable slots. Each render method records per-argument change
 * bits and skips its body when nothing changed. Otherwise it fills in defaults, builds an
 * ImageRequest with transformations derived from the AlignmentSpec, and hands it to Coil with the
 * change bits repacked into Coil's parameter order. After the group ends it stores an
 * AsyncImageComposable or SubcomposeAsyncImageComposable as the restart scope, whose invoke
 * re-enters through the public wrappers and the private helpers that set the force bit.
 */
package imageloading;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil.ImageLoader;
import coil.compose.AsyncImageKt;
import coil.compose.SubcomposeAsyncImageKt;
import coil.request.ImageRequest;

import composables.ComposableSlot;

import core.Unit;

import drawing.DefaultsHolder;

import app.image2.ImageLoadExtensionsKt;
import app.image2.ImageLoaderHolder;
import app.image2.TransformMapper;

import imagespec.AlignmentSpec;
import imagespec.ContentScaleDefaults;

import painting.PaintSpec;

import java.util.List;

public abstract class SabaAsyncImage {
    /**
     * Entry point used by AsyncImageComposable on recomposition; formatFlags is the first changed
     * word, changedFlags the second and defaultFlags the defaults mask.
     */
    public static Unit asyncImage(Object model, Modifier modifier, String contentDescription, boolean crossfade, AlignmentSpec alignment, PaintSpec error, PaintSpec placeholder, Alignment contentAlignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfadeEnabled, int formatFlags, int changedFlags, int defaultFlags, Composer composer, int force) {
        return asyncImageInternal(model, modifier, contentDescription, crossfade, alignment, error, placeholder, contentAlignment, contentScale, alpha, colorFilter, filterQuality, crossfadeEnabled, formatFlags, changedFlags, defaultFlags, composer, force);
    }

    /**
     * Entry point used by SubcomposeAsyncImageComposable; changedFlags, defaultFlags and
     * extraFlags arrive as the first changed word, the second changed word and the defaults mask.
     */
    public static Unit asyncImageWithStates(Object model, Modifier modifier, String contentDescription, boolean crossfade, AlignmentSpec alignment, Alignment contentAlignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfadeEnabled, ComposableSlot placeholderSlot, ComposableSlot successSlot, ComposableSlot errorSlot, int changedFlags, int defaultFlags, int extraFlags, Composer composer, int force) {
        return subcomposeAsyncImageWithStates(model, modifier, contentDescription, crossfade, alignment, contentAlignment, contentScale, alpha, colorFilter, filterQuality, crossfadeEnabled, placeholderSlot, successSlot, errorSlot, changedFlags, defaultFlags, extraFlags, composer, force);
    }

    /**
     * Draws one image through Coil's AsyncImage. Each argument has a three-bit slot. Bit 0 of
     * changed is a force flag, model uses bits 1-3, modifier 4-6 and so on up to alpha at 28-30,
     * and changed1 carries colorFilter, filterQuality and crossfadeEnabled in bits 1-3, 4-6 and
     * 7-9. In a slot, 4 means changed, 2 unchanged and 6 static, while an empty slot makes the
     * composer decide. defaults has one bit per argument, from model at bit 0 to crossfadeEnabled
     * at bit 12.
     */
    public static final void renderAsyncImage(Object model, Modifier modifier, String contentDescription, boolean crossfade, AlignmentSpec alignment, PaintSpec error, PaintSpec placeholder, Alignment contentAlignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfadeEnabled, Composer composer, int changed, int changed1, int defaults) {
        Composer restartComposer = composer.startRestartGroup(-1476777471);
        // Collect per-parameter change bits that decide whether this call can be skipped
        int dirty;
        // A defaulted argument is marked 6 in its slot so it never blocks skipping; the same
        // pattern repeats below with each slot three bits higher.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.D(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.V(modifier) ? 32 : 16;
        }
        int descriptionDefault = defaults & 4;
        if (descriptionDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.V(contentDescription) ? 256 : 128;
        }
        int crossfadeDefault = defaults & 8;
        if (crossfadeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(crossfade) ? 2048 : 1024;
        }
        int alignmentDefault = defaults & 0x10;
        if (alignmentDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // When bit 0x8000 of changed is set the alignment is compared with D instead of V, but
            // both outcomes still record 16384 (changed) or 8192 (unchanged) in slot 4.
            dirty |= ((0x8000 & changed) == 0 ? restartComposer.V(alignment) : restartComposer.D(alignment)) ? 16384 : 8192;
        }
        int errorDefault = defaults & 0x20;
        if (errorDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.D(error) ? 131072 : 65536;
        }
        int placeholderDefault = defaults & 0x40;
        if (placeholderDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.D(placeholder) ? 1048576 : 524288;
        }
        int contentAlignmentDefault = defaults & 0x80;
        if (contentAlignmentDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.V(contentAlignment) ? 8388608 : 4194304;
        }
        int contentScaleDefault = defaults & 0x100;
        if (contentScaleDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.V(contentScale) ? 67108864 : 33554432;
        }
        int alphaDefault = defaults & 0x200;
        if (alphaDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changed(alpha) ? 536870912 : 268435456;
        }
        int colorFilterDefault = defaults & 0x400;
        int dirty1;
        if (colorFilterDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.V(colorFilter) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // filterQuality gets no static marking. When it is defaulted, the slot records 16
        // (unchanged) without asking the composer, and the default value itself is applied further
        // down.
        if ((changed1 & 0x30) == 0) {
            dirty1 |= (defaults & 0x800) == 0 && restartComposer.changed(filterQuality) ? 32 : 16;
        }
        int crossfadeEnabledDefault = defaults & 0x1000;
        if (crossfadeEnabledDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= !restartComposer.changed(crossfadeEnabled) ? 128 : 256;
        }
        Modifier currentModifier;
        String currentDescription;
        AlignmentSpec currentAlignment;
        PaintSpec currentError;
        PaintSpec currentPlaceholder;
        Alignment currentContentAlignment;
        ContentScale currentContentScale;
        ColorFilter currentColorFilter;
        // 0x12492493 selects the force bit and the low bit of each of the ten slots, and 306783378
        // (0x12492492) requires the force bit clear and every low bit set. That holds for slot
        // values 2 and 6 but not 4. For example, a new modifier records 32 in bits 4-6; its low
        // bit, 16, is clear, so the body runs. The second word checks its three slots the same way
        // with 0x93 against 146.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && restartComposer.j()) {
            restartComposer.K();
            // In the skip branch the incoming arguments are kept as they are, so the restart scope
            // below stores them unchanged.
            currentModifier = modifier;
            currentDescription = contentDescription;
            currentAlignment = alignment;
            currentError = error;
            currentPlaceholder = placeholder;
            currentContentAlignment = contentAlignment;
            currentContentScale = contentScale;
            currentColorFilter = colorFilter;
        } else {
            restartComposer.E();
            // asyncImageInternal sets bit 0 of changed when the stored scope replays the call.
            // Those arguments were already resolved on an earlier pass, so in this branch defaults
            // are not applied again.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                currentModifier = modifier;
                currentDescription = contentDescription;
                currentAlignment = alignment;
                currentError = error;
                currentPlaceholder = placeholder;
                currentContentAlignment = contentAlignment;
                currentColorFilter = colorFilter;
                // When filterQuality was defaulted, bits 4-6 are cleared so the 16 (unchanged)
                // recorded earlier is not forwarded to AsyncImage.
                dirty1 = (defaults & 0x800) != 0 ? dirty1 & ~0x70 : dirty1;
                currentContentScale = contentScale;
            } else {
                // Each argument whose defaults bit is set is replaced here; for example, bit 0x10
                // takes ContentScaleDefaults.defaultAlignment(), bit 0x200 sets alpha to 1.0 and
                // bit 0x1000 turns crossfadeEnabled on.
                currentModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                currentDescription = descriptionDefault != 0 ? null : contentDescription;
                crossfade = crossfadeDefault != 0 ? false : crossfade;
                currentAlignment = alignmentDefault != 0 ? ContentScaleDefaults.defaultAlignment() : alignment;
                currentError = errorDefault != 0 ? null : error;
                currentPlaceholder = placeholderDefault != 0 ? null : placeholder;
                currentContentAlignment = contentAlignmentDefault != 0 ? Alignment.Companion.d() : contentAlignment;
                currentContentScale = contentScaleDefault != 0 ? ContentScale.Companion.b() : contentScale;
                if (alphaDefault != 0) {
                    alpha = 1.0F;
                }
                currentColorFilter = colorFilterDefault != 0 ? null : colorFilter;
                if ((defaults & 0x800) != 0) {
                    // The default filter quality comes from the shared DefaultsHolder, and its
                    // slot is cleared for the same reason as in the replay branch.
                    filterQuality = DefaultsHolder.DEFAULTS.getDefaultFilterQuality();
                    dirty1 &= ~0x70;
                }
                if (crossfadeEnabledDefault != 0) {
                    crossfadeEnabled = true;
                }
            }
            restartComposer.v();
            // The trace key is the same number passed to startRestartGroup, and both dirty words
            // go into the trace event.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1476777471, dirty, dirty1, "com.melvonex.imageloading.compose.SabaAsyncImage (SabaAsyncImage.kt:36)");
            }
            // When the holder reports skipped loads, no image is emitted, but the group still ends
            // and the restart scope is still registered below.
            if (!ImageLoaderHolder.isSkippingLoads()) {
                Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.g());
                // The model goes into the request as its data; crossfade is given to the builder
                // here, while crossfadeEnabled goes separately to AsyncImage.
                ImageRequest.Builder builder = new ImageRequest.Builder(context).data(model).a(true).d(crossfade);
                List transformations = TransformMapper.toTransformations(currentAlignment);
                // Transformations are set only when the AlignmentSpec maps to at least one.
                if (!transformations.isEmpty()) {
                    builder.transformations(transformations);
                }
                ImageRequest request = builder.build();
                ImageLoader imageLoader = ImageLoadExtensionsKt.getImageLoader(context);
                // Repacks the bits into AsyncImage's argument order, where slot k of the second
                // word is argument 10+k. In the first word, description moves from slot 2 to slot
                // 1 (>> 3), modifier from slot 1 to slot 3 (<< 6), placeholder from slot 6 to 4
                // (>> 6), and error stays in slot 5. In the second word, contentAlignment,
                // contentScale and alpha drop from bits 22-30 to slots 0-2, and dirty1 shifted
                // nine bits fills slots 3-5. For example, a changed description sets 0x100, and
                // 0x100 >> 3 gives 0x20, which is 4 in slot 1.
                int shifted = dirty1 << 9;
                // Arguments this wrapper does not expose are passed as null.
                AsyncImageKt.AsyncImage(request, currentDescription, imageLoader, currentModifier, currentPlaceholder, currentError, null, null, null, null, currentContentAlignment, currentContentScale, alpha, currentColorFilter, filterQuality, crossfadeEnabled, null, restartComposer,
                        dirty >> 3 & 0x70 | dirty << 6 & 0x1c00 | 0xe000 & dirty >> 6 | 0x70000 & dirty,
                        dirty >> 21 & 0x3fe | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000, 66496);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A replay lambda is stored only when the composer returns a scope; it captures the
        // resolved values together with the original changed, changed1 and defaults words.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AsyncImageComposable(model, currentModifier, currentDescription, crossfade, currentAlignment, currentError, currentPlaceholder, currentContentAlignment, currentContentScale, alpha, currentColorFilter, filterQuality, crossfadeEnabled, changed, changed1, defaults));
        }
    }

    /**
     * Replay path: it ORs 1 into the first changed word, which always fails the skip test, and
     * passes both words through updateChangedFlags before rendering.
     */
    private static final Unit asyncImageInternal(Object model, Modifier modifier, String contentDescription, boolean crossfade, AlignmentSpec alignment, PaintSpec error, PaintSpec placeholder, Alignment contentAlignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfadeEnabled, int changed, int changed1, int defaults, Composer composer, int force) {
        renderAsyncImage(model, modifier, contentDescription, crossfade, alignment, error, placeholder, contentAlignment, contentScale, alpha, colorFilter, filterQuality, crossfadeEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Subcomposed variant of the same scheme. The first word holds ten slots, from model to
     * filterQuality in bits 1-30. changed1 holds crossfadeEnabled, placeholderSlot, successSlot
     * and errorSlot in bits 1-3, 4-6, 7-9 and 10-12. The defaults bits run from model at bit 0 to
     * errorSlot at 0x2000.
     */
    public static final void renderSubcomposeAsyncImage(Object model, Modifier modifier, String contentDescription, boolean crossfade, AlignmentSpec alignment, Alignment contentAlignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfadeEnabled, ComposableSlot placeholderSlot, ComposableSlot successSlot, ComposableSlot errorSlot, Composer composer, int changed, int changed1, int defaults) {
        Composer restartComposer = composer.startRestartGroup(1653999122);
        // Collect per-parameter change bits that decide whether this call can be skipped
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.D(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.V(modifier) ? 32 : 16;
        }
        int descriptionDefault = defaults & 4;
        if (descriptionDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.V(contentDescription) ? 256 : 128;
        }
        int crossfadeDefault = defaults & 8;
        if (crossfadeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(crossfade) ? 2048 : 1024;
        }
        int alignmentDefault = defaults & 0x10;
        if (alignmentDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? restartComposer.V(alignment) : restartComposer.D(alignment)) ? 16384 : 8192;
        }
        int contentAlignmentDefault = defaults & 0x20;
        if (contentAlignmentDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.V(contentAlignment) ? 131072 : 65536;
        }
        int contentScaleDefault = defaults & 0x40;
        if (contentScaleDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.V(contentScale) ? 1048576 : 524288;
        }
        int alphaDefault = defaults & 0x80;
        if (alphaDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changed(alpha) ? 8388608 : 4194304;
        }
        int colorFilterDefault = defaults & 0x100;
        if (colorFilterDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.V(colorFilter) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            // As in renderAsyncImage, a defaulted filterQuality records 0x10000000 (unchanged)
            // instead of static and is handled after the skip test.
            dirty |= (defaults & 0x200) == 0 && restartComposer.changed(filterQuality) ? 536870912 : 268435456;
        }
        int crossfadeEnabledDefault = defaults & 0x400;
        int dirty1;
        if (crossfadeEnabledDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.changed(crossfadeEnabled) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int placeholderSlotDefault = defaults & 0x800;
        if (placeholderSlotDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.D(placeholderSlot) ? 32 : 16;
        }
        int successSlotDefault = defaults & 0x1000;
        if (successSlotDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= !restartComposer.D(successSlot) ? 128 : 256;
        }
        int errorSlotDefault = defaults & 0x2000;
        if (errorSlotDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.D(errorSlot) ? 2048 : 1024;
        }
        Modifier currentModifier;
        AlignmentSpec currentAlignment;
        Alignment currentContentAlignment;
        ContentScale currentContentScale;
        ColorFilter currentColorFilter;
        ComposableSlot currentPlaceholderSlot;
        ComposableSlot currentSuccessSlot;
        ComposableSlot currentErrorSlot;
        String currentDescription;
        // Same skip test, with the second word checked against 0x493 and 1170 (0x492) for its four
        // slots; a new success slot records 256, whose low bit 128 is clear, so the body runs.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x493) == 1170 && restartComposer.j()) {
            restartComposer.K();
            currentModifier = modifier;
            currentAlignment = alignment;
            currentContentAlignment = contentAlignment;
            currentContentScale = contentScale;
            currentColorFilter = colorFilter;
            currentPlaceholderSlot = placeholderSlot;
            currentSuccessSlot = successSlot;
            currentErrorSlot = errorSlot;
            currentDescription = contentDescription;
        } else {
            restartComposer.E();
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                // 0x8fffffff clears bits 28-30, the filterQuality slot, when that argument was
                // defaulted.
                dirty = (defaults & 0x200) != 0 ? dirty & 0x8fffffff : dirty;
                currentModifier = modifier;
                currentDescription = contentDescription;
                currentAlignment = alignment;
                currentContentAlignment = contentAlignment;
                currentColorFilter = colorFilter;
                currentPlaceholderSlot = placeholderSlot;
                currentSuccessSlot = successSlot;
                currentErrorSlot = errorSlot;
                currentContentScale = contentScale;
            } else {
                currentModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                currentDescription = descriptionDefault != 0 ? null : contentDescription;
                crossfade = crossfadeDefault != 0 ? false : crossfade;
                currentAlignment = alignmentDefault != 0 ? ContentScaleDefaults.defaultAlignment() : alignment;
                currentContentAlignment = contentAlignmentDefault != 0 ? Alignment.Companion.d() : contentAlignment;
                currentContentScale = contentScaleDefault != 0 ? ContentScale.Companion.b() : contentScale;
                alpha = alphaDefault != 0 ? 1.0F : alpha;
                currentColorFilter = colorFilterDefault != 0 ? null : colorFilter;
                if ((defaults & 0x200) != 0) {
                    filterQuality = DefaultsHolder.DEFAULTS.getDefaultFilterQuality();
                    dirty &= 0x8fffffff;
                }
                crossfadeEnabled = crossfadeEnabledDefault != 0 ? true : crossfadeEnabled;
                // A defaulted state slot becomes null.
                currentPlaceholderSlot = placeholderSlotDefault != 0 ? null : placeholderSlot;
                currentSuccessSlot = successSlotDefault != 0 ? null : successSlot;
                currentErrorSlot = errorSlotDefault != 0 ? null : errorSlot;
            }
            restartComposer.v();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1653999122, dirty, dirty1, "com.melvonex.imageloading.compose.SabaSubcomposeAsyncImage (SabaAsyncImage.kt:78)");
            }
            // The request is built exactly as in renderAsyncImage; only the target composable and
            // the bit layout differ.
            if (!ImageLoaderHolder.isSkippingLoads()) {
                Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.g());
                ImageRequest.Builder builder = new ImageRequest.Builder(context).data(model).a(true).d(crossfade);
                List transformations = TransformMapper.toTransformations(currentAlignment);
                if (!transformations.isEmpty()) {
                    builder.transformations(transformations);
                }
                ImageRequest request = builder.build();
                ImageLoader imageLoader = ImageLoadExtensionsKt.getImageLoader(context);
                // Repacks for SubcomposeAsyncImage: description goes to slot 1 (>> 3), modifier to
                // slot 3 (<< 6), and the three state slots move from dirty1 bits 4-12 to slots 5-7
                // (<< 12). In the second word, where slot k is argument 10+k, dirty >> 12 moves
                // contentAlignment through filterQuality from bits 16-30 to slots 1-5, and
                // crossfadeEnabled moves from dirty1 bits 1-3 to slot 6 (<< 18). For example, an
                // unchanged contentScale, 0x80000, becomes 0x80, which is 2 in slot 2.
                int shifted = dirty1 << 12;
                SubcomposeAsyncImageKt.SubcomposeAsyncImage(request, currentDescription, imageLoader, currentModifier, null, currentPlaceholderSlot, currentSuccessSlot, currentErrorSlot, null, null, null, currentContentAlignment, currentContentScale, alpha, currentColorFilter, filterQuality, crossfadeEnabled, null, restartComposer,
                        dirty >> 3 & 0x70 | dirty << 6 & 0x1c00 | 0x70000 & shifted | 0x380000 & shifted | shifted & 0x1c00000,
                        dirty >> 12 & 0x7fff0 | dirty1 << 18 & 0x380000, 132880);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The stored SubcomposeAsyncImageComposable replays through asyncImageWithStates with the
        // resolved values and the original three flag words.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SubcomposeAsyncImageComposable(model, currentModifier, currentDescription, crossfade, currentAlignment, currentContentAlignment, currentContentScale, alpha, currentColorFilter, filterQuality, crossfadeEnabled, currentPlaceholderSlot, currentSuccessSlot, currentErrorSlot, changed, changed1, defaults));
        }
    }

    /**
     * Replay helper for the subcomposed variant: it sets the force bit in the first changed word
     * and passes both words through updateChangedFlags before rendering.
     */
    private static final Unit subcomposeAsyncImageWithStates(Object model, Modifier modifier, String contentDescription, boolean crossfade, AlignmentSpec alignment, Alignment contentAlignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfadeEnabled, ComposableSlot placeholderSlot, ComposableSlot successSlot, ComposableSlot errorSlot, int changed, int changed1, int defaults, Composer composer, int force) {
        renderSubcomposeAsyncImage(model, modifier, contentDescription, crossfade, alignment, contentAlignment, contentScale, alpha, colorFilter, filterQuality, crossfadeEnabled, placeholderSlot, successSlot, errorSlot, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
