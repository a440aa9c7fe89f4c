package app.init

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader
import download.DownloadSettings
import javax.inject.Inject
import startup.AppInitializer

class FileDownloaderInitializer @Inject constructor() : AppInitializer {
    override fun initialize(application: Application) {
        // The flag is switched off before FileDownloader.setup runs.
        DownloadSettings.enabled = false
        FileDownloader.setup(application)
    }
}
