package com.melvonex.app.ui.activities;

/**
 * Shared composable lambdas of the mobile home screen.
 */
public final class ComposableSingletons {

    /**
     * The getters below read the static fields, so this instance only gives access to them.
     */
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Each lambda is wrapped once with a fixed key that matches its own trace start, so the key
     * must change with the lambda.
     */
    public static rb.p_2 helloLambda = L.c_2.c(1671911993, false, HelloLambda.INSTANCE);

    /**
     * The scaffold nests the hello lambda; the theme in switchLambda nests the scaffold.
     */
    public static rb.p_2 scaffoldLambda = L.c_2.c(52535390, false, ScaffoldLambda.INSTANCE);

    public static rb.p_2 switchLambda = L.c_2.c(1588662136, false, SwitchLambda.INSTANCE);

    public final rb.p_2 getHelloLambda() {
        return helloLambda;
    }

    public final rb.p_2 getScaffoldLambda() {
        return scaffoldLambda;
    }

    public final rb.p_2 getSwitchLambda() {
        return switchLambda;
    }
}
