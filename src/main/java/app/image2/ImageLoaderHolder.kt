/*
 * Process-wide holder for a single ImageLoader: getImageLoader returns the installed loader or
 * creates one under the object's lock, where a second null check makes concurrent first calls
 * share one instance. isSkippingLoads reads a null flag as false.
 */
package app.image2

import android.content.Context
import coil.ImageLoader
import coil.l_2

object ImageLoaderHolder {
    private var imageLoader: ImageLoader? = null
    private var skipLoading: Boolean? = null

    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader {
        return imageLoader ?: createImageLoader(context)
    }

    @Synchronized
    private fun createImageLoader(context: Context): ImageLoader {
        return imageLoader ?: l_2.a(context).also {
            imageLoader = it
        }
    }

    @JvmStatic
    @Synchronized
    fun setImageLoader(loader: ImageLoader) {
        imageLoader = loader
    }

    @JvmStatic
    @Synchronized
    fun isSkippingLoads(): Boolean = skipLoading == true
}
