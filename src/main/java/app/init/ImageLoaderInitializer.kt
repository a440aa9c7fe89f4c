/*
 * Builds an ImageLoader with the application context, a cache size of 0, disk caching on and the
 * package name as cache directory.
 */
package app.init

import android.app.Application
import javax.inject.Inject
import startup.AppInitializer
import app.ui.base.ImageLoader

class ImageLoaderInitializer @Inject constructor() : AppInitializer {
    override fun initialize(application: Application) {
        ImageLoader.ImageLoaderBuilder()
            .context(application)
            .cacheSize(0)
            .cacheDir(application.packageName)
            .cacheOnDisk(true)
            .build()
    }
}
