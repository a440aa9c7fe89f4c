package com.melvonex.app.features.player

import app.data.dao.DownloadFileDao
import app.di3.ClassRetainedQualifierI
import app.player.OfflineGalleryMovie
import app.player.OfflinePlaybackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MobileOfflinePlaybackRepository @Inject constructor(
    private val dao: DownloadFileDao,
    @ClassRetainedQualifierI private val ioDispatcher: CoroutineDispatcher
) : OfflinePlaybackRepository {
    /**
     * The DAO query runs on ioDispatcher. Only files with status 0 for this uid are returned, each
     * mapped to a movie with the given title.
     */
    override suspend fun getOfflineQualities(uid: String, title: String): List<OfflineGalleryMovie> = withContext(ioDispatcher) {
        val downloadedFiles = dao.getFilesByStatus(uid, 0)
        downloadedFiles.map { it.toOfflineMovie(title) }
    }
}
