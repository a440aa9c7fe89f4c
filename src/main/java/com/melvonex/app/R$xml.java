/*
 * Holds int IDs for two XML resources; instances cannot be created.
 */
package com.melvonex.app;

public final class R$xml {
    public static int global_tracker = 2132213761;
    public static int provider_paths = 2132213763;

    private R$xml() {
    }
}
