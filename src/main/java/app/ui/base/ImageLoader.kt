/*
 * Builds a Coil ImageLoader through a small fluent builder and, as a side effect of build(), hands
 * the result to ImageLoaderHolder. By default the builder keeps no memory cache and a disk cache
 * in the "images" folder under the app's cache folder.
 */
package app.ui.base

import android.content.Context
import app.image2.ImageLoaderHolder
import coil.disk.DiskCache
import coil.request.CachePolicy
import java.io.File

/** Sets up the app's Coil image loader, which ImageLoaderHolder then hands out. */
object ImageLoader {

    class ImageLoaderBuilder {
        private var context: Context? = null
        private var cacheSize = 0
        private var cacheDir = "images"
        private var cacheOnDisk = true

        fun context(context: Context) = apply { this.context = context }

        /** The memory cache in bytes; 0 keeps no memory cache. */
        fun cacheSize(bytes: Int) = apply { cacheSize = bytes }

        /** The folder under the app's cache folder that holds the disk cache. */
        fun cacheDir(name: String) = apply { cacheDir = name }

        fun cacheOnDisk(enabled: Boolean) = apply { cacheOnDisk = enabled }

        fun build(): coil.ImageLoader {
            // build() throws IllegalStateException unless context(...) was called first.
            val context = checkNotNull(context) { "context(...) must be set" }
            val builder = coil.ImageLoader.Builder(context)
            // A size of 0 or less turns the memory cache policy off rather than building an empty
            // cache.
            if (cacheSize > 0) {
                builder.memoryCache { coil.memory.MemoryCache.Builder(context).maxSizeBytes(cacheSize).build() }
            } else {
                builder.memoryCachePolicy(CachePolicy.DISABLED)
            }
            // When on, the disk cache folder is context.cacheDir plus the cacheDir name, for
            // example cacheDir/images.
            if (cacheOnDisk) {
                builder.diskCache { DiskCache.Builder().directory(File(context.cacheDir, cacheDir)).build() }
            } else {
                builder.diskCachePolicy(CachePolicy.DISABLED)
            }
            // Each build() passes its new loader to ImageLoaderHolder.setImageLoader.
            return builder.build().also { ImageLoaderHolder.setImageLoader(it) }
        }
    }
}
