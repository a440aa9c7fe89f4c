/*
 * Holds the home screen's three composable lambdas as static fields, each wrapping a Function2
 * singleton under the same key that lambda passes to traceEventStart. The nesting runs through the
 * INSTANCE getters: SwitchLambda reads the scaffold lambda, which in turn reads the hello lambda.
 */
package com.melvonex.app.ui.activities;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas of the mobile home screen.
 */
public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static Function2 helloLambda = ComposableLambdaKt.composableLambdaInstance(1671911993, false, HelloLambda.INSTANCE);

    public static Function2 scaffoldLambda = ComposableLambdaKt.composableLambdaInstance(52535390, false, ScaffoldLambda.INSTANCE);

    public static Function2 switchLambda = ComposableLambdaKt.composableLambdaInstance(1588662136, false, SwitchLambda.INSTANCE);

    public final Function2 getHelloLambda() {
        return helloLambda;
    }

    public final Function2 getScaffoldLambda() {
        return scaffoldLambda;
    }

    public final Function2 getSwitchLambda() {
        return switchLambda;
    }
}
