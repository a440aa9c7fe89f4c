package app.update

import app.config.UpdateState
import kotlinx.coroutines.flow.StateFlow

/**
 * Download state is null until a download reports something.
 */
interface FileDownloader {
    val state: StateFlow<UpdateState?>

    fun download(url: String)

    fun cancel()
}
