/*
 * Stores the application context in FileDownloader's static field rather than whichever context
 * was passed in; runs after PrefsInitializer.
 */
package com.melvonex.app.core.di.appinitializers

import android.content.Context
import androidx.startup.Initializer
import unnamed.FileDownloader

class FileDownloaderInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        FileDownloader.appContext = context.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(PrefsInitializer::class.java)
    }
}
