/*
 * Captures seventeen arguments for VideoItemKt.VideoItem and forwards them when Compose invokes it
 * with a composer and change flags. The constructor only stores values; invoke casts its two
 * arguments and passes every stored value in constructor order, so the argument order here must
 * match the VideoItem parameter list.
 */
package com.melvonex.android.explorer;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenLambda implements Function2 {
   public final int index;
   public final K5.c_2 state;
   public final boolean selected;
   public final K5.i_2 options;
   /**
    * The Function0 callbacks are stored as given and are called only by VideoItem, not in this
    * class.
    */
   public final Function0 onSelect;
   public final boolean expanded;
   public final Function0 onDismiss;
   public final Function0 onConfirm;
   public final Function1 content;
   public final int firstCount;
   public final boolean enabled;
   public final boolean visible;
   public final boolean loading;
   public final Function0 onRetry;
   public final Function1 footer;
   public final int secondCount;
   public final int thirdCount;

   /**
    * Nothing is checked on entry, so null callbacks or references reach VideoItem unchanged.
    */
   public ScreenLambda(int index, K5.c_2 state, boolean selected, K5.i_2 options, Function0 onSelect, boolean expanded, Function0 onDismiss, Function0 onConfirm, Function1 content, int firstCount, boolean enabled, boolean visible, boolean loading, Function0 onRetry, Function1 footer, int secondCount, int thirdCount) {
      this.index = index;
      this.state = state;
      this.selected = selected;
      this.options = options;
      this.onSelect = onSelect;
      this.expanded = expanded;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.content = content;
      this.firstCount = firstCount;
      this.enabled = enabled;
      this.visible = visible;
      this.loading = loading;
      this.onRetry = onRetry;
      this.footer = footer;
      this.secondCount = secondCount;
      this.thirdCount = thirdCount;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // changed must be an Integer and composer a Composer, or the casts throw ClassCastException
      // before VideoItem runs.
      return VideoItemKt.VideoItem(this.index, this.state, this.selected, this.options, this.onSelect, this.expanded, this.onDismiss, this.onConfirm, this.content, this.firstCount, this.enabled, this.visible, this.loading, this.onRetry, this.footer, this.secondCount, this.thirdCount, (Composer) composer, (Integer) changed);
   }
}
