/*
 * Holds int IDs for two transition resources; the private constructor prevents instances.
 */
package com.melvonex.app;

public final class R$transition {
    public static int change_image_transform = 2132148224;
    public static int default_window_fade = 2132148225;

    private R$transition() {
    }
}
