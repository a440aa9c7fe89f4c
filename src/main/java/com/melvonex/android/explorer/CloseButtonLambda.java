/*
 * Draws a close button: the filled close icon over a circular background tinted with the
 * button_background color resource. The background modifier is applied before the padding, so the
 * padding sits inside the circle and the icon is inset from its edge. Compose calls it through
 * Function2, whose invoke unpacks the composer and change flags and hands them to
 * CloseButtonContent.
 */
package com.melvonex.android.explorer;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.melvonex.commonuiresources.R$color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.unit.Dp;

final class CloseButtonLambda implements Function2 {
  public static final CloseButtonLambda instance = new CloseButtonLambda();

  public final void CloseButtonContent(Composer composer, int $changed) {
    // When the low two bits of $changed equal 2 and the composer is skipping, nothing has changed,
    // so the group is skipped rather than redrawn.
    if ((($changed & 0x3) == 2) && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // Trace events bracket the drawing only while a composition trace is running.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-235788532, $changed, -1, "com.melvonex.android.explorer.ComposableSingletons$CloseButtonKt.lambda-1.<anonymous> (CloseButton.kt:24)");
      }
      IconKt.Icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Close button", PaddingKt.padding(BackgroundKt.background(Modifier.Companion, ColorResources_androidKt.colorResource(R$color.button_background, composer, 0), RoundedCornerShapeKt.getCircleShape()), Dp.l(4)), Color.Companion.g(), composer, 3120, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // The change flags are unboxed from any Number, and Unit is returned because Function2 must
    // yield an object.
    CloseButtonContent((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
