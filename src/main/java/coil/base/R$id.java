/*
 * Holds one mutable static integer resource id and cannot be instantiated.
 */
package coil.base;

public final class R$id {
    public static int coil_request_manager = 2131362031;

    private R$id() {
    }
}
