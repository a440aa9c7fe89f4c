/*
 * Base exposing the suspended marker; returns the same enum constant each call.
 */
package app.coroutines;

class CoroutineIntrinsicsBase {
    public CoroutineIntrinsicsBase() {
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
