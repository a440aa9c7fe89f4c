/*
 * Turns off FileDownloader's logging, then sets the library up with the application context, so
 * the flag is already off during setup.
 */
package app.init

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadLog
import javax.inject.Inject
import startup.AppInitializer

class FileDownloaderInitializer @Inject constructor() : AppInitializer {
    override fun initialize(application: Application) {
        FileDownloadLog.NEED_LOG = false
        FileDownloader.setup(application)
    }
}
