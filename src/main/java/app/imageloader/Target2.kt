package app.imageloader

import coil.target.ViewTarget
import android.graphics.drawable.Drawable

/**
 * A [ViewTarget] that exposes a [Drawable].
 */
interface Target2 : ViewTarget {
    /**
     * Read by the interceptor as the starting drawable it combines with a result.
     */
    val drawable: Drawable
}
