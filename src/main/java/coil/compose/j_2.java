/*
 * Holds one composable lambda, built once around the j_2$a singleton, and returns it.
 */
package coil.compose;

import composition.ComposableLambdaKt;

import functions.Function3;

public final class j_2 {
    public static final j_2 a_7 = new j_2();
    public static Function3 b = ComposableLambdaKt.composableLambdaInstance(-1783408023, false, j_2$a.a);

    public final Function3 a() {
        return b;
    }
}
