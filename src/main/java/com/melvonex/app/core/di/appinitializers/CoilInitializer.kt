/*
 * Wraps an ImageLoaderBuilder and Dispatchers.IO in an ImageLoaderHolder, then calls
 * buildAndStoreAsync inside launchInBackground, so create returns without waiting for the loader.
 * Runs after PrefsInitializer.
 */
package com.melvonex.app.core.di.appinitializers

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.Dispatchers
import unnamed.ImageLoaderBuilder
import unnamed.ImageLoaderHolder
import unnamed.launchInBackground

class CoilInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val imageLoaderHolder = ImageLoaderHolder(ImageLoaderBuilder(context), Dispatchers.IO)
        launchInBackground {
            imageLoaderHolder.buildAndStoreAsync(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(PrefsInitializer::class.java)
    }

}
