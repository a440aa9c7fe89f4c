/*
 * Supplies offline playback with the downloaded files of a movie. It queries the DAO on the
 * injected dispatcher and converts each DownloadItem into an OfflineGalleryMovie, building the
 * display name from the title and file name and the skip range from legacy fields.
 */
package com.melvonex.app.features.player

import app.data.dao.DownloadFileDao
import app.di3.ClassRetainedQualifierI
import app.download.DownloadItem
import app.model.CastSkip
import app.player.OfflineGalleryMovie
import app.player.OfflinePlaybackRepository
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MobileOfflinePlaybackRepository @Inject constructor(
    private val dao: DownloadFileDao,
    @ClassRetainedQualifierI private val ioDispatcher: CoroutineDispatcher
) : OfflinePlaybackRepository {
    override suspend fun getOfflineQualities(uid: String, title: String): List<OfflineGalleryMovie> = withContext(ioDispatcher) {
        // Asks the DAO for this uid's files with status 0.
        val downloadedFiles = dao.getFilesByStatus(uid, 0)
        downloadedFiles.map { it.toOfflineMovie(title) }
    }
}

/**
 * Missing start, end or creation times become 0.
 */
private fun DownloadItem.castSkipFromLegacy(): CastSkip {
    return CastSkip(
        startInMilli = startTime ?: 0,
        endInMilli = endTime ?: 0,
        createdAt = createdAt ?: 0
    )
}

// Appends the suffix after the last "_" of a legacy ".mp4" file name to the title.
private fun getFileNameFromLegacy(title: String, fileName: String): String {
    // Example: title Film and a_b_720p.mp4 give Film (720p). A name with no match, including an
    // empty url, comes back unchanged.
    val pattern = Pattern.compile(".*_(.+).mp4")
    val matcher = pattern.matcher(fileName)
    return if (matcher.find()) {
        "$title (${matcher.group(1)})"
    } else {
        fileName
    }
}

internal fun DownloadItem.toOfflineMovie(title: String): OfflineGalleryMovie {
    return OfflineGalleryMovie(
        uid = fileId,
        movieName = getFileNameFromLegacy(title, url ?: ""),
        watermark = errorMessage ?: "",
        fileSize = downloadedBytes,
        castSkip = castSkipFromLegacy()
    )
}
