/*
 * Holds one shared composable wrapper around CloseButtonLambda, created once at class load and
 * returned by getCloseButtonLambda.
 */
package com.melvonex.android.explorer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class CloseButtonSingletons {
  public static final CloseButtonSingletons instance = new CloseButtonSingletons();

  public static Function2 closeButtonLambda = ComposableLambdaKt.composableLambdaInstance(-235788532, false, CloseButtonLambda.instance);

  public final Function2 getCloseButtonLambda() {
    return closeButtonLambda;
  }
}
