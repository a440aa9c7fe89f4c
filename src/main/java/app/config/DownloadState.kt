/*
 * Closed set of download states: Downloading carries byte counts and progress, Failed a nullable
 * cause, and Finished a file path.
 */
package app.config

sealed class DownloadState {
	object Pending: DownloadState()
	object Idle: DownloadState()
	data class Downloading(val soFarBytes : Int , val totalBytes : Int , val progress : Float) : DownloadState()
	data class Failed(val exception :Throwable?):DownloadState()
	data class Finished(val filePath : kotlin.String): DownloadState()
	object Cancelled: DownloadState()
}
