/*
 * Non-instantiable holder whose only API is the static getter inherited from
 * CoroutineIntrinsicsBase.
 */
package app.coroutines;

public final class CoroutineIntrinsics extends CoroutineIntrinsicsBase {
    private CoroutineIntrinsics() {
    }
}
