/*
 * Hilt module in the singleton component that binds two downloader interfaces. FileDownloader
 * resolves to one shared UpdateDownloader, while the UpdateFileDownloader binding has no scope of
 * its own.
 */
package update2

import app.update.FileDownloader
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Binds the in-app update download to the liulishuo-backed downloader. */
@Module
@InstallIn(SingletonComponent::class)
abstract class UpdateDownloadModule {
    @Binds
    @Singleton
    abstract fun bindFileDownloader(downloader: UpdateDownloader): FileDownloader

    @Binds
    abstract fun bindUpdateFileDownloader(downloader: FileDownloaderImpl): UpdateFileDownloader
}
