/*
 * Fills the three cache roots in CachePaths at startup and creates a data folder with a .nomedia
 * marker under each. The main root is on external storage when it is mounted and internal
 * otherwise, and is split per version code; the offline root is the internal cache dir and the
 * backup root the files dir. Runs after LoggingInitializer.
 */
package com.melvonex.app.core.di.appinitializers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.startup.Initializer
import com.melvonex.android.core.utils.LoggingInitializer
import java.io.File
import java.io.IOException
import unnamed.CachePaths

class CacheManagerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val externalMemoryAvailable = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        val separator = File.separator
        // The main cache path is kept per app version code
        if (externalMemoryAvailable) {
            // Example: version code 42 gives <external storage>/Android/data/<package>/cache/42/;
            // each root ends with a separator so "data" can be appended.
            CachePaths.cachePath = Environment.getExternalStorageDirectory().absolutePath + separator + "Android" + separator + "data" + separator + context.packageName + separator + "cache" + separator + getVersionCode(context) + separator
        } else {
            CachePaths.cachePath = context.cacheDir.path + separator + getVersionCode(context) + separator
        }

        CachePaths.offlineCachePath = context.cacheDir.path + separator
        CachePaths.backupCachePath = context.filesDir.path + separator
        val cacheDir = CachePaths.cachePath + "data" + separator
        // mkdirs must come first, since createNewFile throws IOException when the parent folder is
        // missing; an existing marker just returns false.
        File(cacheDir).mkdirs()
        try {
            File(cacheDir, ".nomedia").createNewFile()
        } catch (ignore: IOException) {
        }

        val offlineCacheDir = CachePaths.offlineCachePath + "data" + File.separator
        File(offlineCacheDir).mkdirs()
        try {
            File(offlineCacheDir, ".nomedia").createNewFile()
        } catch (ignore: IOException) {
        }
        val backupCacheDir = CachePaths.backupCachePath + "data" + File.separator
        File(backupCacheDir).mkdirs()
        try {
            File(backupCacheDir, ".nomedia").createNewFile()
        } catch (ignore: IOException) {
        }
    }

    private fun getVersionCode(context: Context): Int {
        return try {
            // Falls back to 0 if the lookup fails, so the main root becomes .../cache/0/.
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (ignore: PackageManager.NameNotFoundException) {
            0
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(LoggingInitializer::class.java)
    }
}
