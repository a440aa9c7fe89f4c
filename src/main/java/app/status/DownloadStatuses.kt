package app.status

import com.melvonex.app.features.download.FileDownloadStatus

/** A download is completed once its status is SUCCESS, i.e. the file is ready to play. */
fun isCompleted(status: Int): Boolean = status == FileDownloadStatus.SUCCESS
