/*
 * Builds a new loader from the context with default builder settings on every call.
 */
package coil;

import android.content.Context;

public abstract class l_2 {
    public static final ImageLoader a(Context context) {
        return (new ImageLoader.Builder(context)).build();
    }
}
