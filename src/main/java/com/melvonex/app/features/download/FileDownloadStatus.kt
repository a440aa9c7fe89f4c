/*
 * Plain integer codes, so each status is stored as a number and compared with ==; rows already
 * written keep these exact values, so changing one would misread them.
 */
package com.melvonex.app.features.download

/** Download status codes kept in the downloads table and shown by the download list. */
object FileDownloadStatus {
    const val SUCCESS = 0
    const val FAILED = 1
    const val FAILED_STORAGE = 2
    const val FAILED_NOT_FOUND = 3
    const val NOT_INITIATED = 4
    const val PAUSED = 5
    const val QUEUED = 6
    const val IN_PROGRESS = 7
    const val CHECKING = 8
    const val LINK_EXPIRED = 9
}
