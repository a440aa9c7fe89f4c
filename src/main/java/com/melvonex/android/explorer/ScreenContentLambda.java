/*
 * Captures eleven arguments for a description composable and replays them when Compose calls it as
 * a two-argument function. invoke casts the composer and boxed change flags, then forwards the
 * stored values, in constructor order, to DescriptionKt.showDescriptionText and returns that
 * call's result.
 */
package com.melvonex.android.explorer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ImmutableList;

public final class ScreenContentLambda implements Function2 {
   public final String label;
   public final String subtitle;
   public final String description;
   public final ImmutableList firstState;
   public final Function1 content;
   public final ImmutableList secondState;
   public final boolean enabled;
   public final boolean visible;
   public final Modifier modifier;
   public final int firstIndex;
   public final int secondIndex;

   /**
    * All fields are final, so an instance always replays the same arguments; new values need a new
    * instance.
    */
   public ScreenContentLambda(String label, String subtitle, String description, ImmutableList firstState, Function1 content, ImmutableList secondState, boolean enabled, boolean visible, Modifier modifier, int firstIndex, int secondIndex) {
      this.label = label;
      this.subtitle = subtitle;
      this.description = description;
      this.firstState = firstState;
      this.content = content;
      this.secondState = secondState;
      this.enabled = enabled;
      this.visible = visible;
      this.modifier = modifier;
      this.firstIndex = firstIndex;
      this.secondIndex = secondIndex;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // changed must be an Integer and composer a Composer, otherwise the casts throw
      // ClassCastException before the description call runs.
      return DescriptionKt.showDescriptionText(this.label, this.subtitle, this.description, this.firstState, this.content, this.secondState, this.enabled, this.visible, this.modifier, this.firstIndex, this.secondIndex, (Composer) composer, (Integer) changed);
   }
}
