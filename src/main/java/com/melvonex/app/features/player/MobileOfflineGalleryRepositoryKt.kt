/*
 * Maps legacy download rows into gallery and player models, filling nulls with empty strings or
 * zero and deriving display names from the file name.
 */
@file:JvmName("MobileOfflineGalleryRepositoryKt")

package com.melvonex.app.features.player

import java.util.regex.Pattern

import unnamed.DownloadDetails
import unnamed.DownloadedMovie
import unnamed.LegacyDownloadModel
import unnamed.OfflineMovie
import unnamed.SkipRange

internal fun List<LegacyDownloadModel>.toOfflineGalleryDetails(): List<DownloadedMovie> =
    map { it.toDownloadedMovie() }

/**
 * type and metadataFlag equal to 1 become true; pathUri passes a null title, so it keeps the raw
 * file name.
 */
private fun LegacyDownloadModel.toDownloadedMovie(): DownloadedMovie = DownloadedMovie(
    movieDetails = this.toOfflineMovie(title = fileName.orEmpty()),
    downloadDetails = DownloadDetails(
        name = name().orEmpty(),
        time = time.orEmpty(),
        quality = quality.orEmpty(),
        content = content.orEmpty(),
        pathUri = getFileNameFromLegacy(title = null, fileName = fileName.orEmpty()),
        totalSize = totalSize,
        percent = percent,
        currentSize = currentSize(),
        dirPath = dirPath.orEmpty(),
        downloadId = downloadId ?: 0,
        status = status ?: 0,
        pageAddress = pageAddress.orEmpty(),
        isSeries = type == 1,
        hasMetdata = metadataFlag == 1,
        isSeen = currentSize() == 0
    ),
)

internal fun LegacyDownloadModel.toOfflineMovie(title: String? = null) = OfflineMovie(
    uid = uid,
    fileName = title?.let { getFileNameFromLegacy(it, fileName.orEmpty()) } ?: fileName.orEmpty(),
    fileType = fileType.orEmpty(),
    size = size,
    duration = duration,
    skipAddress = castSkipFromLegacy(),
)

private fun LegacyDownloadModel.castSkipFromLegacy() = SkipRange(
    startTime = startTime ?: 0L,
    endTime = endTime ?: 0L,
    nextPlay = nextPlay ?: 0L
)

/**
 * Greedy .* makes the group the text after the last underscore: title "Film" with "x_y_hd.mp4"
 * gives "Film (hd)"; no match or a null title returns fileName.
 */
private fun getFileNameFromLegacy(title: String?, fileName: String): String {
    val pattern = Pattern.compile(".*_(.+).mp4")
    val matcher = pattern.matcher(fileName)
    return if (title != null && matcher.find()) {
        "$title (${matcher.group(1)})"
    } else {
        fileName
    }
}
