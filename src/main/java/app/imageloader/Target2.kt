package app.imageloader

import K1.d_2
import android.graphics.drawable.Drawable

/**
 * A [d_2] that exposes a [Drawable].
 */
interface Target2 : d_2 {
    /**
     * Read by the interceptor as the starting drawable it combines with a result.
     */
    val drawable: Drawable
}
