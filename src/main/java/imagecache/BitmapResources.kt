/*
 * Loads a drawable resource as a Compose ImageBitmap. The cast throws ClassCastException if the
 * resource is not a BitmapDrawable.
 */
package imagecache

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

fun ImageBitmap.Companion.loadImageBitmap(resources: Resources, resourceId: Int): ImageBitmap {
    val drawable = resources.getDrawable(resourceId, null) as BitmapDrawable
    return drawable.bitmap.asImageBitmap()
}
